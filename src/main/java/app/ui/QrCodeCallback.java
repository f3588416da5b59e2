package app.ui;

/** Told of each new QR code, on the scanning thread. */
public interface QrCodeCallback {
    /**
     * Runs off the main thread, so views must be touched by posting to it.
     */
    void onQrCodeDetected(QrResult result);
}
