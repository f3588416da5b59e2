package app.ui;

/** A call's state as the call engine reports it, e.g. "ringing". */
public class StateDetail {
    public final String status;

    public StateDetail(String status) {
        this.status = status;
    }
}
