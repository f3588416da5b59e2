/*
 * Shows call participants as a column of text tiles, and observes the activity's participant list
 * through VoipUpdateCallback. setItems either replaces all tiles or adds new ones after the
 * existing tiles.
 */
package com.whatsapp.voipcalling.callgrid.view;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.whatsapp.voipcalling.VoipActivityV2;

import java.util.List;

import app.ui.VoipUpdateCallback;

/** The call's participants, one tile each; append keeps the tiles already shown. */
public class CallGrid extends LinearLayout {
    public CallGrid(VoipActivityV2 activity) {
        super(activity);
        setOrientation(VERTICAL);
        activity.participants.observe(activity, new VoipUpdateCallback(this));
    }

    public void setItems(List<?> items, boolean append) {
        if (!append) {
            // Without append, every existing tile is removed first, so the grid shows only the new
            // items.
            removeAllViews();
        }
        for (Object item : items) {
            TextView tile = new TextView(getContext());
            // Each tile shows the item's toString, so a list of any type works; a String item is
            // shown as it is.
            tile.setText(item.toString());
            addView(tile);
        }
    }
}
