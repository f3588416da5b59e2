package app.ui;

import com.google.zxing.PlanarYUVLuminanceSource;

/** The part of a frame's luminance that is scanned (zxing's source is final, so it is held). */
public class CropSource {
    public final PlanarYUVLuminanceSource source;

    public CropSource(byte[] data, int width, int height, int left, int top, int cropWidth, int cropHeight) {
        // The crop must lie inside width by height or zxing throws. false means the image is not
        // flipped horizontally.
        source = new PlanarYUVLuminanceSource(data, width, height, left, top, cropWidth, cropHeight, false);
    }
}
