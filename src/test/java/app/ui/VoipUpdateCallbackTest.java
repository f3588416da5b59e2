/*
 * Robolectric tests of the LiveData values on VoipActivityV2 and of BkScreenFragment.errorData,
 * checking where each value ends up after the main looper runs. The first test sets every value
 * once and follows each one to the view or model that owns it. The second feeds edge values and
 * expects them to leave things unchanged: a pair with no code, a null participant list, and an
 * error set on a fragment before it is added.
 */
package app.ui;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Robolectric.buildActivity;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowToast.getTextOfLatestToast;

import android.os.Looper;
import android.util.Pair;
import android.view.View;

import com.whatsapp.voipcalling.VoipActivityV2;
import com.yo.R;
import com.yo.wabloks.base.BkScreenActivity;
import com.yo.wabloks.base.BkScreenFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class VoipUpdateCallbackTest {
    /**
     * JUnit makes a new test instance for each test, so both activities are built fresh for each
     * one.
     */
    final VoipActivityV2 a = buildActivity(VoipActivityV2.class).setup().get();
    final BkScreenActivity b = buildActivity(BkScreenActivity.class).setup().get();

    @Test
    public void callValuesReachTheirOwners() {
        // The same StateDetail goes to both details, so assertSame can check that this very object
        // arrives.
        StateDetail ringing = new StateDetail("ringing");
        a.primaryDetail.setValue(ringing);
        a.secondaryDetail.setValue(ringing);
        // The pair's second value, 3, should surface as the state snapshot's code.
        a.stateData.setValue(Pair.create(true, 3));
        // Each FormattedString pairs a string id with its argument; the asserts below expect the
        // formatted title and subtitle.
        a.detailsText.setValue(new CallDetailsText(new FormattedString(R.string.voip_title, "Ana"), new FormattedString(R.string.voip_subtitle, "0:42")));
        a.indicator.setValue(true);
        a.participants.setValue(asList("Ana", "Ben"));
        b.fragment.errorData.setValue(R.string.bk_error_network);
        // One idle delivers every value set above to its observers.
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(a.primaryState.snapshot, a.primaryState.snapshotData.getValue());
        assertSame(ringing, a.secondaryState.snapshotData.getValue().detail);
        assertEquals(3, a.stateViewModel.snapshotData.getValue().code);
        assertEquals("Call with Ana", a.callDetailsLayout.titleView.getText().toString());
        assertEquals("Call time 0:42", a.callDetailsLayout.subtitleView.getText().toString());
        assertEquals(View.VISIBLE, a.bottomSheet.indicatorView.getVisibility());
        // Two participants give two children in the call grid.
        assertEquals(2, a.callGrid.getChildCount());
        // The toast shows the text of bk_error_network.
        assertEquals("No connection.", getTextOfLatestToast());
        assertEquals(View.GONE, b.fragment.loadingView.getVisibility());
        assertEquals(View.VISIBLE, b.fragment.errorView.getVisibility());
    }

    @Test
    public void noCodeNullListAndNoRootViewChangeNothing() {
        // A pair whose code is null must leave loadedData unset.
        a.stateData.setValue(Pair.create(true, null));
        a.participants.setValue(asList("Ana"));
        // Setting null after a one-item list keeps that item's grid child rather than clearing the
        // grid.
        a.participants.setValue(null);
        BkScreenFragment f = new BkScreenFragment();
        f.errorData.setValue(R.string.bk_error_network);
        // f's errorData is set before f is added to the activity, and the test expects no toast
        // from it.
        b.addFragment(b.findViewById(android.R.id.content), f);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(a.stateViewModel.loadedData.getValue());
        assertEquals(1, a.callGrid.getChildCount());
        assertNull(getTextOfLatestToast());
    }
}
