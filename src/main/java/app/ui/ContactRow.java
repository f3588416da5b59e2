package app.ui;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The contact part of a chat-list row: the chat's name.
 */
public class ContactRow extends LinearLayout {
    public final TextView nameView;

    public ContactRow(Context context) {
        super(context);
        nameView = new TextView(context);
        // The row's only child, and it must hold the chat's name.
        addView(nameView);
    }
}
