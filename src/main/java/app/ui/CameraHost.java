package app.ui;

import com.yo.camera.litecamera.LiteCameraView;

/** Holds the camera view whose qrCallback gets the codes. */
public class CameraHost {
    public final LiteCameraView cameraView;

    /**
     * Used as the target of a CameraListener of any type other than 17.
     */
    public CameraHost(LiteCameraView cameraView) {
        this.cameraView = cameraView;
    }
}
