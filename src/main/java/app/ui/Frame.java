package app.ui;

/** One camera frame: its luminance bytes, a byte a pixel, row by row. */
public class Frame {
    /**
     * For example, a 640 by 480 frame holds 307200 bytes.
     */
    public final byte[] data;
    public final int width;
    public final int height;

    public Frame(byte[] data, int width, int height) {
        this.data = data;
        this.width = width;
        this.height = height;
    }
}
