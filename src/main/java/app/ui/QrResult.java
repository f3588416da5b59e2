package app.ui;

/** A decoded QR code. */
public class QrResult {
    public final String text;

    public QrResult(String text) {
        // Only the decoded text is kept from zxing's result.
        this.text = text;
    }
}
