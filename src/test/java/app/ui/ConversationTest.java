/*
 * Robolectric test that opens Conversation for a chat jid, dismisses its banner and then clicks
 * options item 1. It expects the menu item to read "Unmute" and the banner to come back, visible,
 * saying "This chat is muted". A click on messageView must then hide footerView and overlayView.
 */
package app.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.yo.Conversation;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ConversationTest {
    @Test
    public void stateChangeRefreshesMenuAndBanner() {
        Conversation c = Robolectric.buildActivity(Conversation.class, new Intent().putExtra("jid", "1@c.us")).setup().get();
        // Dismissing first means the later VISIBLE check can only pass if the state change shows
        // the banner again.
        c.banner.dismiss();
        shadowOf(c).clickMenuItem(1);
        // Runs the main-looper work that the click posted before the menu and banner are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Unmute", shadowOf(c).getOptionsMenu().findItem(1).getTitle().toString());
        assertEquals("This chat is muted", c.banner.getText().toString());
        assertEquals(View.VISIBLE, c.banner.getVisibility());
        c.messageView.performClick();
        assertEquals(View.GONE, c.footerView.getVisibility());
        assertEquals(View.GONE, c.overlayView.getVisibility());
    }
}
