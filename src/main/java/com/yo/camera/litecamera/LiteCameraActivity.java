/*
 * Shows a LiteCameraView full screen and picks one of two QR modes from the boolean "scan_qr"
 * extra. With that extra set, a QrCameraHandler reads the view's camera, and a result goes back to
 * the caller as "qr_text" with RESULT_OK before the activity finishes. Without it, the view's own
 * scanning toasts each result. Both callbacks wrap their work in runOnUiThread, so the UI calls
 * run on the main thread.
 */
package com.yo.camera.litecamera;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import app.ui.QrCameraHandler;

/** Shows the camera and toasts each new QR code; with "scan_qr" it returns the first as "qr_text". */
public class LiteCameraActivity extends Activity {
    LiteCameraView cameraView;
    private QrCameraHandler qrHandler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        cameraView = new LiteCameraView(this);
        setContentView(cameraView);
        if (getIntent().getBooleanExtra("scan_qr", false)) {
            qrHandler = new QrCameraHandler(cameraView.camera, result -> runOnUiThread(() -> {
                setResult(RESULT_OK, new Intent().putExtra("qr_text", result.text));
                finish();
            }));
        } else {
            cameraView.setQrCallback(result -> runOnUiThread(
                    () -> Toast.makeText(this, result.text, Toast.LENGTH_SHORT).show()));
        }
    }

    @Override
    protected void onDestroy() {
        // In scan mode the view never got a callback, so this call finds no processor and does
        // nothing.
        cameraView.setQrCallback(null);
        if (qrHandler != null) {
            qrHandler.stop();
        }
        super.onDestroy();
    }
}
