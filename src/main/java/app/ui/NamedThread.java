package app.ui;

/** A thread with a name. */
public class NamedThread extends Thread {
    public NamedThread(String name) {
        // The name shows in thread dumps and crash reports.
        super(name);
    }
}
