package app.ui;

import com.google.zxing.common.HybridBinarizer;

/** Turns a crop's luminance into black and white. */
public class FrameBinarizer {
    public final HybridBinarizer binarizer;

    public FrameBinarizer(CropSource crop) {
        // HybridBinarizer thresholds by local blocks, which copes with uneven lighting.
        binarizer = new HybridBinarizer(crop.source);
    }
}
