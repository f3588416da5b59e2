/*
 * Wraps a single message text, set once at construction.
 */
package app.ui;

public class MessageItem {
    public final String text;

    public MessageItem(String text) {
        this.text = text;
    }
}
