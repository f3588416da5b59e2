/*
 * A black FrameLayout with a centred hint text that owns a CameraDevice, which is public so other
 * code can read from or feed the same camera. setQrCallback ties the life of a QrProcessor to
 * whether a callback is set: the first non-null callback creates and starts one, and null stops it
 * and drops it.
 */
package com.yo.camera.litecamera;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.ui.CameraHost;
import app.ui.CameraListener;
import app.ui.QrCodeCallback;
import app.ui.QrProcessor;

import com.yo.R;
import com.yo.camera.CameraDevice;

/** The camera view. While it has a qrCallback it scans its camera's frames for QR codes. */
public class LiteCameraView extends FrameLayout {
    public final CameraDevice camera = new CameraDevice();
    public QrCodeCallback qrCallback;
    private QrProcessor qrProcessor;

    public LiteCameraView(Context context) {
        super(context);
        setBackgroundColor(Color.BLACK);
        TextView hint = new TextView(context);
        hint.setText(R.string.lite_camera_hint);
        hint.setTextColor(Color.WHITE);
        addView(hint, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public void setQrCallback(QrCodeCallback callback) {
        qrCallback = callback;
        // Swapping one non-null callback for another only replaces the field and keeps the running
        // processor. Setting null twice is a no-op, so at most one processor exists at a time.
        if (callback != null && qrProcessor == null) {
            qrProcessor = new QrProcessor(camera, new CameraListener(0, new CameraHost(this)));
            qrProcessor.start();
        } else if (callback == null && qrProcessor != null) {
            qrProcessor.stop();
            qrProcessor = null;
        }
    }
}
