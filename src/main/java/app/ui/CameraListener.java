package app.ui;

/** Where a QrProcessor's codes go: type 17 is a QrCameraHandler, any other a CameraHost. */
public class CameraListener {
    /**
     * 17 selects a QrCameraHandler target, and the target must match the type.
     */
    public final int type;
    public final Object target;

    public CameraListener(int type, Object target) {
        this.type = type;
        this.target = target;
    }
}
