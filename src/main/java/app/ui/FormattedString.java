/*
 * Holds a resource id and one format argument, both fixed at construction.
 */
package app.ui;

public class FormattedString {
    public final int resId;
    public final Object formatArg;

    public FormattedString(int resId, Object formatArg) {
        this.resId = resId;
        this.formatArg = formatArg;
    }
}
