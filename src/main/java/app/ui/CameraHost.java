package app.ui;

import android.view.View;

/** Holds the camera view whose qrCallback gets the codes. */
public class CameraHost {
    public final View cameraView;

    public CameraHost(View cameraView) {
        this.cameraView = cameraView;
    }
}
