/*
 * Casts to Number and truncates to int; a non-Number throws ClassCastException.
 */
package app.ui;

public final class NumberHelper {
    public static int toInt(Object o) {
        return ((Number) o).intValue();
    }
}
