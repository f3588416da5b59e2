/*
 * Robolectric test of the feature-highlight screen. It launches the activity with registration
 * extras and pages through four titles, checking the matching indicator dot at each step. Continue
 * must start RegisterPhone with the extras passed on plus a reset flag, start
 * BackupRestoreActivity with "from" set to "privacy_policy", and finish. Restore, pressed on a
 * fresh activity, must start an activity with "privacy_policy_restore".
 */
package com.mivivio.highlight_features;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mivivio.android.support.v4.view.ViewPager;
import com.yo.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FeaturesHighlightStaticActivityTest {
    /**
     * Key prefix for the registration extras: RegisterPhone's class name plus a dot, put in front
     * of each extra name.
     */
    private static final String EXTRA = "com.yo.registration.RegisterPhone.";

    @Test
    public void showsPagesThenContinueOpensRegistrationAndRestore() {
        Intent launch = new Intent().putExtra(EXTRA + "phone_number", "5550100")
                .putExtra(EXTRA + "country_code", "44").putExtra(EXTRA + "clear_phone_number", true);
        FeaturesHighlightStaticActivity activity =
                Robolectric.buildActivity(FeaturesHighlightStaticActivity.class, launch).setup().get();
        ViewPager pager = activity.findViewById(R.id.cc_viewpager);
        ViewGroup dots = activity.findViewById(R.id.cc_viewpager_indicator);
        String[] titles = {"Welcome", "Dynamic themes", "Privacy", "Chat lock"};
        // One indicator dot per page.
        assertEquals(4, dots.getChildCount());
        for (int i = 0; i < 4; i++) {
            pager.setCurrentItem(i, true);
            // The title is read from the second child of the pager's first child view.
            assertEquals(titles[i], ((TextView) ((ViewGroup) pager.getChildAt(0)).getChildAt(1)).getText().toString());
            assertTrue(dots.getChildAt(i).isSelected());
        }

        activity.findViewById(R.id.btn_continue).performClick();
        // Idling after the click records the activity starts that the click posted.
        shadowOf(Looper.getMainLooper()).idle();

        // The last started comes first: BackupRestoreActivity opens on top of RegisterPhone.
        Intent restore = shadowOf(activity).getNextStartedActivity();
        assertTrue(restore.getComponent().getClassName().endsWith("BackupRestoreActivity"));
        assertEquals("privacy_policy", restore.getStringExtra("from"));
        Intent register = shadowOf(activity).getNextStartedActivity();
        assertTrue(register.getComponent().getClassName().endsWith("RegisterPhone"));
        // resetstate is added by the screen; the three launch extras must arrive unchanged.
        assertTrue(register.getBooleanExtra(EXTRA + "resetstate", false));
        assertEquals("5550100", register.getStringExtra(EXTRA + "phone_number"));
        assertEquals("44", register.getStringExtra(EXTRA + "country_code"));
        assertTrue(register.getBooleanExtra(EXTRA + "clear_phone_number", false));
        assertTrue(activity.isFinishing());

        // A fresh activity is needed because the first one is finishing after continue; it checks
        // the restore button on its own.
        activity = Robolectric.buildActivity(FeaturesHighlightStaticActivity.class, launch).setup().get();
        activity.findViewById(R.id.btn_restore).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("privacy_policy_restore", shadowOf(activity).getNextStartedActivity().getStringExtra("from"));
    }
}
