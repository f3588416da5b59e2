/*
 * Mutable call state: the engine's detail, an enabled flag and a code.
 */
package app.ui;

public class StateSnapshot {
    public StateDetail detail;
    public boolean enabled;
    public int code;
}
