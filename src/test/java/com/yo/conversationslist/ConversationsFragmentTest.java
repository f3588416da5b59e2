/*
 * Checks that a row bound by the conversations list takes the current theme's colours, while a
 * view holder updated for a separate Fragment gets none. The test makes a local theme built from
 * black and yellow current and records a message from user 123 so the list has a row. It then lays
 * the list out, runs the theme hooks on the other holder, and idles the main looper before reading
 * both.
 */
package com.yo.conversationslist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ListView;

import com.mivivio.mivivio.Mivivio;
import com.mivivio.mivivio.RepoContainer;
import com.mivivio.newtheme.FragmentThemeHelper;
import com.mivivio.newtheme.model.ThemeInfo;
import com.whatsapp.jid.UserJid;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.ui.Fragment;
import app.ui.GroupStore;

@RunWith(RobolectricTestRunner.class)
public class ConversationsFragmentTest {
    @Test
    public void boundRowCarriesTheCurrentThemeAndAnotherFragmentsRowDoesNot() {
        RepoContainer repos = Mivivio.getRepoContainer();
        repos.getThemeRepo().addLocalTheme(new ThemeInfo("night", "Night", Color.BLACK, Color.YELLOW, new ThemeInfo.StoreData(null, null)));
        repos.getThemeManager().setCurrentThemeId("night");
        GroupStore.getInstance().onMessage(new UserJid("123"));

        ConversationsActivity activity = Robolectric.buildActivity(ConversationsActivity.class).setup().get();
        ListView list = (ListView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        // A ListView only creates its row views on layout, so without this there would be no child
        // to read.
        list.measure(480, 800);
        list.layout(0, 0, 480, 800);
        ViewHolder other = new ViewHolder(activity);
        // The hooks get a new Fragment that is not the list's, so the null background asserted
        // below shows the theme was not applied to this holder.
        FragmentThemeHelper.onFragmentViewHolderUpdated(new Fragment(), other);
        FragmentThemeHelper.OnContactRowContainerUpdated(new Fragment(), other, other.contactRow);
        shadowOf(Looper.getMainLooper()).idle();

        ViewHolder row = (ViewHolder) list.getChildAt(0).getTag();
        assertEquals("123", row.contactRow.nameView.getText().toString());
        assertEquals(Color.BLACK, ((ColorDrawable) row.itemView.getBackground()).getColor());
        assertEquals(Color.YELLOW, row.contactRow.nameView.getCurrentTextColor());
        assertNull(other.itemView.getBackground());
    }
}
