package app.ui;

/** Unboxes flags: only a Boolean TRUE is true. */
public final class BoxHelper {
    public static boolean toBoolean(Object o) {
        // Null, a non-Boolean value or Boolean.FALSE all give false.
        return Boolean.TRUE.equals(o);
    }
}
