/*
 * Pairs a title and a subtitle, each a FormattedString of resource id and argument.
 */
package app.ui;

public class CallDetailsText {
    public final FormattedString title;
    public final FormattedString subtitle;

    public CallDetailsText(FormattedString title, FormattedString subtitle) {
        this.title = title;
        this.subtitle = subtitle;
    }
}
