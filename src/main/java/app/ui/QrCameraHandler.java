package app.ui;

import com.yo.camera.CameraDevice;

/** Scans a camera's frames and hands each new QR code to its callback until stopped. */
public class QrCameraHandler {
    public final QrCodeCallback callback;
    private final QrProcessor processor;

    public QrCameraHandler(CameraDevice camera, QrCodeCallback callback) {
        this.callback = callback;
        // Type 17 makes the processor deliver codes to this handler's callback.
        processor = new QrProcessor(camera, new CameraListener(17, this));
        // Scanning starts in the constructor, and stop ends it.
        processor.start();
    }

    public void stop() {
        processor.stop();
    }
}
