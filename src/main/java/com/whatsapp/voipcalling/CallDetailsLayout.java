/*
 * Stacks a title and a subtitle vertically. setSubtitle sets the subtitle's visible text and,
 * separately, the description that accessibility services read.
 */
package com.whatsapp.voipcalling;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

/** The call screen's title and subtitle. */
public class CallDetailsLayout extends LinearLayout {
    public final TextView titleView;
    public final TextView subtitleView;

    public CallDetailsLayout(Context context) {
        super(context);
        setOrientation(VERTICAL);
        // The title is added first, so it sits above the subtitle.
        addView(titleView = new TextView(context));
        addView(subtitleView = new TextView(context));
    }

    public void setSubtitle(CharSequence text, CharSequence description) {
        subtitleView.setText(text);
        subtitleView.setContentDescription(description);
    }
}
