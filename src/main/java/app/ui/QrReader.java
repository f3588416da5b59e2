/*
 * Decodes a binarized image with zxing's QRCodeReader and returns only the decoded text.
 */
package app.ui;

import com.google.zxing.DecodeHintType;
import com.google.zxing.ReaderException;
import com.google.zxing.qrcode.QRCodeReader;

import java.util.Map;

/** Reads a QR code with zxing. */
public class QrReader {
    private final QRCodeReader reader = new QRCodeReader();

    public QrResult decode(BinaryImage image, Map<DecodeHintType, ?> hints) throws QrDecodeException {
        try {
            return new QrResult(reader.decode(image.bitmap, hints).getText());
        } catch (ReaderException e) {
            throw new QrDecodeException(e);
        }
    }
}
