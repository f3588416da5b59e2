/*
 * Robolectric test that starts LiteCameraActivity without "scan_qr", so the view's QR processor
 * toasts results. It feeds the camera a still frame holding a QR code made with ZXing and waits
 * for the first toast, then lets more frames of the same code pass. It then destroys the activity
 * and expects exactly one toast, carrying the encoded text.
 */
package com.yo.camera.litecamera;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LiteCameraActivityTest {
    @Test
    public void qrCodeInFrameIsReportedOnce() throws Exception {
        ActivityController<LiteCameraActivity> controller = Robolectric.buildActivity(LiteCameraActivity.class).setup();
        BitMatrix code = new QRCodeWriter().encode("https://example.com/join/42", BarcodeFormat.QR_CODE, 400, 400);
        // One byte per pixel, row by row: a dark module becomes 0 and a light one 255. Index i
        // maps to column i % 400 and row i / 400, so i = 401 is (1, 1).
        byte[] frame = new byte[400 * 400];
        for (int i = 0; i < frame.length; i++) {
            frame[i] = (byte) (code.get(i % 400, i / 400) ? 0 : 255);
        }
        // The frame goes straight to the camera that the view owns.
        controller.get().cameraView.camera.setFrame(frame, 400, 400);

        // Waits for the first report, then for a few more frames of the same code.
        for (int i = 0; i < 200 && ShadowToast.shownToastCount() == 0; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // A further 500 ms gives repeat reports of the same code time to show up as extra toasts.
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        // destroy runs onDestroy, which stops the processor before the counts are checked.
        controller.pause().stop().destroy();

        assertEquals(1, ShadowToast.shownToastCount());
        assertEquals("https://example.com/join/42", ShadowToast.getTextOfLatestToast());
    }
}
