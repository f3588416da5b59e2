/*
 * Holds one chat-list row: a LinearLayout containing a single ContactRow, with the holder stored
 * as the layout's tag.
 */
package com.yo.conversationslist;

import android.content.Context;
import android.widget.LinearLayout;

import app.ui.ContactRow;

/**
 * The views of one chat-list row.
 */
public class ViewHolder {
    public final LinearLayout itemView;
    public final ContactRow contactRow;

    public ViewHolder(Context context) {
        itemView = new LinearLayout(context);
        contactRow = new ContactRow(context);
        itemView.addView(contactRow);
        // The tag lets an adapter recover this holder from a recycled convertView.
        itemView.setTag(this);
    }
}
