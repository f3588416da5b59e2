package app.ui;

import android.os.SystemClock;

import com.yo.camera.litecamera.LiteCameraView;

/**
 * Polls camera frames, decodes QR codes, and reports each new code text once, running at roughly
 * qrProcessor.fps.
 */
public class QrCodeScanThread extends NamedThread {
    public final QrProcessor processor;

    public QrCodeScanThread(QrProcessor qrProcessor) {
        super("CameraQRCodeProcessor");
        this.processor = qrProcessor;
    }

    @Override
    public void run() {
        FrameBinarizer frameBinarizer;
        QrResult qrResult;
        // Runs until isRunning is false. An interrupt only cuts the sleep short, and the loop then
        // checks again.
        while (true) {
            QrProcessor qrProcessor2 = this.processor;
            try {
                if (qrProcessor2.isRunning) {
                    long uptimeMillis = SystemClock.uptimeMillis();
                    Frame nextFrame = qrProcessor2.frameSource.nextFrame();
                    if (nextFrame != null) {
                        byte[] bArr = nextFrame.data;
                        int i = nextFrame.width;
                        int i2 = nextFrame.height;
                        int i3 = i;
                        int i4 = i2;
                        // Large frames are scanned only in their central three quarters
                        if (i >= 320) {
                            i3 = (i * 3) >> 2;
                        }
                        if (i2 >= 320) {
                            i4 = (i2 * 3) >> 2;
                        }
                        frameBinarizer = new FrameBinarizer(new CropSource(bArr, i, i2, (i - i3) >> 1, (i2 - i4) >> 1, i3, i4));
                        BinaryImage binaryImage = new BinaryImage(frameBinarizer);
                        qrResult = null;
                        try {
                            qrResult = qrProcessor2.reader.decode(binaryImage, qrProcessor2.hints);
                        } catch (QrDecodeException unused) {
                        }
                        // isRunning is checked again because it may have been stopped during
                        // decoding.
                        if (qrProcessor2.isRunning) {
                            synchronized (qrProcessor2) {
                                if (qrResult != null) {
                                    QrResult qrResult2 = qrProcessor2.lastResult;
                                    // The same text is not reported twice in a row.
                                    if (qrResult2 == null || !qrResult2.text.equals(qrResult.text)) {
                                        qrProcessor2.lastResult = qrResult;
                                        CameraListener cameraListener = (CameraListener) qrProcessor2.listener;
                                        QrCodeCallback callback;
                                        // Listener type 17 sends the result to QrCameraHandler.
                                        // Any other type sends it to the LiteCameraView callback.
                                        if (cameraListener.type != 17) {
                                            callback = ((LiteCameraView) ((CameraHost) cameraListener.target).cameraView).qrCallback;
                                            if (callback != null) {
                                                callback.onQrCodeDetected(qrResult);
                                            }
                                        } else {
                                            callback = ((QrCameraHandler) cameraListener.target).callback;
                                            if (callback != null) {
                                                callback.onQrCodeDetected(qrResult);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // Sleeps for the rest of the frame period. For example, at 10 fps a 30 ms
                    // decode is followed by 70 ms of sleep. An overrun skips the sleep.
                    long uptimeMillis2 = (1000 / qrProcessor2.fps) - (SystemClock.uptimeMillis() - uptimeMillis);
                    if (qrProcessor2.isRunning && uptimeMillis2 > 0) {
                        Thread.sleep(uptimeMillis2);
                    }
                } else {
                    return;
                }
            } catch (InterruptedException unused2) {
            }
        }
    }
}
