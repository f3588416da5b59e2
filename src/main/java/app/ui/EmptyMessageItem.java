package app.ui;

/**
 * The message the contact picker shows instead of an empty list.
 */
public class EmptyMessageItem {
    public final String message;

    public EmptyMessageItem(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        // toString gives the message, so rows built from an item's text show it directly.
        return message;
    }
}
