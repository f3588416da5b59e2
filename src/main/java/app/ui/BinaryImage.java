package app.ui;

import com.google.zxing.BinaryBitmap;

/** The black and white image a QR code is read from. */
public class BinaryImage {
    public final BinaryBitmap bitmap;

    public BinaryImage(FrameBinarizer frameBinarizer) {
        // Wrapped because zxing's readers take a BinaryBitmap.
        bitmap = new BinaryBitmap(frameBinarizer.binarizer);
    }
}
