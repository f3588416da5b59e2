/*
 * Holds the camera, the listener, a zxing reader and TRY_HARDER hints, which a QrCodeScanThread
 * receives through this processor. start sets the volatile isRunning flag and launches that
 * thread; stop clears the flag and interrupts it. start must run before stop, because stop
 * interrupts the thread that start creates.
 */
package app.ui;

import com.google.zxing.DecodeHintType;
import com.yo.camera.CameraDevice;

import java.util.Collections;
import java.util.Map;

/** Scans a camera's frames for QR codes on a QrCodeScanThread, fps times a second. */
public class QrProcessor {
    public volatile boolean isRunning;
    public final CameraDevice frameSource;
    public final QrReader reader = new QrReader();
    /**
     * TRY_HARDER makes zxing spend more time looking for a code in each image.
     */
    public final Map<DecodeHintType, ?> hints = Collections.singletonMap(DecodeHintType.TRY_HARDER, Boolean.TRUE);
    public QrResult lastResult;
    public final CameraListener listener;
    public int fps = 10;
    private QrCodeScanThread thread;

    public QrProcessor(CameraDevice frameSource, CameraListener listener) {
        this.frameSource = frameSource;
        this.listener = listener;
    }

    public void start() {
        // The flag is set before Thread.start, so it is already true when the new thread begins.
        isRunning = true;
        thread = new QrCodeScanThread(this);
        thread.start();
    }

    public void stop() {
        isRunning = false;
        thread.interrupt();
    }
}
