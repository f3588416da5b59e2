/*
 * Runs buildContactList with the params on a new thread, then posts applyList with its result to
 * the main looper; ProgressHandler.publish posts updateList the same way. Each delivery goes
 * through deliver, which reads the volatile cancelled flag on the main thread just before running,
 * so a delivery still queued when cancel sets the flag is dropped, though buildContactList itself
 * runs on to its end.
 */
package app.ui;

import android.os.Handler;
import android.os.Looper;

/**
 * The app's background task: builds its result off the main thread and delivers it on the main thread.
 */
public abstract class BackgroundTask {
    private final Handler main = new Handler(Looper.getMainLooper());
    public final ProgressHandler progressHandler = new ProgressHandler();
    private volatile boolean cancelled;

    public class ProgressHandler {
        public void publish(Object[] values) {
            deliver(() -> updateList(values));
        }
    }

    public abstract Object buildContactList(Object[] params);

    public abstract void updateList(Object[] values);

    public abstract void applyList(Object result);

    public void execute(Object... params) {
        new Thread(() -> {
            Object result = buildContactList(params);
            deliver(() -> applyList(result));
        }).start();
    }

    private void deliver(Runnable runnable) {
        main.post(() -> {
            if (!cancelled) {
                runnable.run();
            }
        });
    }

    public void cancel() {
        cancelled = true;
    }

    public boolean isCancelled() {
        return cancelled;
    }
}
