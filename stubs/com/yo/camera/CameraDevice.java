// Stand-in for the camera device: hands out the luminance frame given to it as its latest preview frame.
package com.yo.camera;

import app.ui.Frame;

public class CameraDevice {
    private volatile Frame frame;

    public void setFrame(byte[] luminance, int width, int height) {
        frame = new Frame(luminance, width, height);
    }

    public Frame nextFrame() {
        return frame;
    }
}
