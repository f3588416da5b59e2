package app.ui;

/** No QR code could be read from the image. */
public class QrDecodeException extends Exception {
    /**
     * Wraps zxing's ReaderException, kept as the cause.
     */
    public QrDecodeException(Throwable cause) {
        super(cause);
    }
}
