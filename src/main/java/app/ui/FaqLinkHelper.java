/*
 * Turns a whole label into one clickable link built as site, section and faqId joined by slashes,
 * with the site read from the default preferences.
 */
package app.ui;

import android.content.Context;
import android.preference.PreferenceManager;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.widget.TextView;

/** Links a label to an FAQ article; the "faq_url" setting gives the FAQ site's address. */
public class FaqLinkHelper {
    public void applyLink(Context context, TextView label, String text, String section, String faqId) {
        String site = PreferenceManager.getDefaultSharedPreferences(context).getString("faq_url", "https://faq.localhost");
        SpannableString link = new SpannableString(text);
        // The span covers the full text, from index 0 to its length, with no span flags.
        link.setSpan(new URLSpan(site + "/" + section + "/" + faqId), 0, text.length(), 0);
        label.setText(link);
        // Without LinkMovementMethod the URLSpan would still be drawn, but taps on it would not
        // open the link.
        label.setMovementMethod(LinkMovementMethod.getInstance());
    }
}
