/*
 * A text view used as a chat's banner; isShowing reads its visibility, and dismiss sets it GONE,
 * so it also gives up its layout space.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/** The banner at the top of a chat. */
public class ConversationBanner extends TextView {
    public ConversationBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean isShowing() {
        return getVisibility() == VISIBLE;
    }

    public void dismiss() {
        setVisibility(GONE);
    }
}
