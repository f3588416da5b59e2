/*
 * Worker thread that pulls camera frames from a QrProcessor, decodes QR codes and reports each new
 * result to a callback, pacing itself to processor.fps. The loop ends only when
 * processor.isRunning reads false at the top of an iteration. isRunning is checked again after
 * decoding and before sleeping, so once it is cleared, no further result is reported and no sleep
 * starts. lastResult is read and written under the processor's monitor, so the same text is
 * reported once until a different code is decoded.
 */
package app.ui;

import android.os.SystemClock;

public class QrCodeScanThread extends NamedThread {
    public final QrProcessor processor;

    public QrCodeScanThread(QrProcessor qrProcessor) {
        super("CameraQRCodeProcessor");
        this.processor = qrProcessor;
    }

    @Override
    public void run() {
        while (true) {
            // An interrupt during the sleep is swallowed and the loop goes on, so only clearing
            // isRunning ends the thread.
            try {
                if (processor.isRunning) {
                    long frameStart = SystemClock.uptimeMillis();
                    Frame nextFrame = processor.frameSource.nextFrame();
                    if (nextFrame != null) {
                        int width = nextFrame.width;
                        int height = nextFrame.height;
                        int cropWidth = width;
                        int cropHeight = height;
                        // Large frames are scanned only in their central three quarters
                        if (width >= 320) {
                            // For example, a 640x480 frame is cropped to 480x360 at offset (80,
                            // 60), while a side under 320 pixels is kept whole.
                            cropWidth = (width * 3) >> 2;
                        }
                        if (height >= 320) {
                            cropHeight = (height * 3) >> 2;
                        }
                        FrameBinarizer frameBinarizer = new FrameBinarizer(new CropSource(nextFrame.data, width, height, (width - cropWidth) >> 1, (height - cropHeight) >> 1, cropWidth, cropHeight));
                        BinaryImage binaryImage = new BinaryImage(frameBinarizer);
                        QrResult qrResult = null;
                        try {
                            // A QrDecodeException leaves qrResult null, so this frame reports
                            // nothing.
                            qrResult = processor.reader.decode(binaryImage, processor.hints);
                        } catch (QrDecodeException ignored) {
                        }
                        if (processor.isRunning) {
                            synchronized (processor) {
                                if (qrResult != null) {
                                    QrResult previous = processor.lastResult;
                                    if (previous == null || !previous.text.equals(qrResult.text)) {
                                        processor.lastResult = qrResult;
                                        CameraListener cameraListener = processor.listener;
                                        QrCodeCallback callback;
                                        // For listener type 17 the target is cast to
                                        // QrCameraHandler; any other type casts it to CameraHost.
                                        // The callback runs while the monitor is held.
                                        if (cameraListener.type != 17) {
                                            callback = ((CameraHost) cameraListener.target).cameraView.qrCallback;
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
                    // For example, fps 10 gives a 100 ms budget: a frame that took 30 ms sleeps 70
                    // ms, and one that took over 100 ms does not sleep. A null frame still waits
                    // out the budget.
                    long sleepMillis = (1000 / processor.fps) - (SystemClock.uptimeMillis() - frameStart);
                    if (processor.isRunning && sleepMillis > 0) {
                        Thread.sleep(sleepMillis);
                    }
                } else {
                    return;
                }
            } catch (InterruptedException ignored) {
            }
        }
    }
}
