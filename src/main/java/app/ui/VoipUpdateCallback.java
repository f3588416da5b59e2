/*
 * Routes each value passed to accept to one of seven updates, chosen by the type code that the
 * constructor used stores next to its single target. Codes 0 and 1 store an incoming detail in a
 * holder's snapshot and publish it again. Code 2 merges a pair into a view model's snapshot, and
 * codes 3 to 5 update call screen views. Any other code shows a message and swaps the loading view
 * for the error view. Both target and value are cast without checks, so a value of the wrong class
 * throws ClassCastException.
 */
package app.ui;

import android.util.Pair;
import android.view.View;

import com.whatsapp.voipcalling.CallDetailsLayout;
import com.whatsapp.voipcalling.VoipActivityV2;
import com.whatsapp.voipcalling.VoipCallControlBottomSheetV2;
import com.whatsapp.voipcalling.callgrid.view.CallGrid;
import com.yo.wabloks.base.BkScreenFragment;

import java.util.List;

// One observer class shared by several owners; the type set by the constructor selects which update runs.
public final class VoipUpdateCallback implements ValueObserver {
    /**
     * Fixed per constructor at 0 to 6; accept sends 6, and any code without its own case, to the
     * default branch.
     */
    public final int type;
    /**
     * Cast back to its concrete class inside accept, which only works because each constructor
     * pairs one target class with one code.
     */
    public final Object target;

    @Override
    public final void accept(Object o) {
        switch (type) {
            case 0:
                PrimaryStateHolder primaryHolder = (PrimaryStateHolder) target;
                StateDetail detail = (StateDetail) o;
                StateSnapshot value = primaryHolder.snapshot;
                // The holder's existing snapshot object is changed in place and then handed to
                // setValue; no new snapshot is built.
                value.detail = detail;
                primaryHolder.snapshotData.setValue(value);
                return;
            case 1:
                SecondaryStateHolder secondaryHolder = (SecondaryStateHolder) target;
                StateDetail secondaryDetail = (StateDetail) o;
                StateSnapshot secondarySnapshot = secondaryHolder.snapshot;
                secondarySnapshot.detail = secondaryDetail;
                secondaryHolder.snapshotData.setValue(secondarySnapshot);
                return;
            case 2:
                StateViewModel viewModel = (StateViewModel) target;
                Pair pair = (Pair) o;
                // A pair whose second element is null is ignored, even if first is set. A null
                // first keeps the old enabled flag but still stores the code: for example, a pair
                // (null, 3) sets code to 3 and marks the model loaded.
                if (pair.second != null) {
                    if (pair.first != null) {
                        viewModel.snapshot.enabled = BoxHelper.toBoolean(pair.first);
                    }
                    int code = NumberHelper.toInt(pair.second);
                    viewModel.snapshot.code = code;
                    // The loaded flag is set before either value is published.
                    viewModel.loaded.set(true);
                    viewModel.loadedData.setValue(Boolean.TRUE);
                    viewModel.snapshotData.postValue(viewModel.snapshot);
                    return;
                }
                return;
            case 3:
                VoipActivityV2 activityV2 = (VoipActivityV2) target;
                CallDetailsText details = (CallDetailsText) o;
                CallDetailsLayout callDetailsLayout = activityV2.callDetailsLayout;
                FormattedString title = details.title;
                // The resource id and format argument both come from the incoming title.
                String titleText = activityV2.getString(title.resId, title.formatArg);
                callDetailsLayout.titleView.setText(titleText);
                FormattedString subtitle = details.subtitle;
                String subtitleText = activityV2.getString(subtitle.resId, subtitle.formatArg);
                // The same subtitle string is passed as both arguments.
                activityV2.callDetailsLayout.setSubtitle(subtitleText, subtitleText);
                return;
            case 4:
                VoipCallControlBottomSheetV2 bottomSheet = (VoipCallControlBottomSheetV2) target;
                // A true argument shows the indicator, anything else hides it.
                int visibility = View.GONE;
                if (BoxHelper.toBoolean(o)) {
                    visibility = View.VISIBLE;
                }
                View view = bottomSheet.indicatorView;
                // With no indicator view the value is dropped.
                if (view != null) {
                    view.setVisibility(visibility);
                    return;
                }
                return;
            case 5:
                CallGrid callGrid = (CallGrid) target;
                List list = (List) o;
                // A null list leaves the grid's current items unchanged.
                if (list != null) {
                    callGrid.setItems(list, false);
                    return;
                }
                return;
            default:
                BkScreenFragment bkScreenFragment = (BkScreenFragment) target;
                // The value is read as a string resource id.
                int messageId = NumberHelper.toInt(o);
                // The message needs the root view, but the loading and error views below are
                // switched whether or not it exists.
                if (bkScreenFragment.rootView != null) {
                    SnackbarHelper.make(bkScreenFragment.rootView, bkScreenFragment.getHostContext().getString(messageId), 0).show();
                }
                View loadingView = bkScreenFragment.loadingView;
                if (loadingView != null) {
                    loadingView.setVisibility(View.GONE);
                }
                View errorView = bkScreenFragment.errorView;
                if (errorView != null) {
                    errorView.setVisibility(View.VISIBLE);
                    return;
                }
                return;
        }
    }

    public VoipUpdateCallback(SecondaryStateHolder holder) {
        type = 1;
        target = holder;
    }

    public VoipUpdateCallback(PrimaryStateHolder holder) {
        type = 0;
        target = holder;
    }

    public VoipUpdateCallback(StateViewModel viewModel) {
        type = 2;
        target = viewModel;
    }

    public VoipUpdateCallback(VoipActivityV2 activityV2) {
        type = 3;
        target = activityV2;
    }

    public VoipUpdateCallback(VoipCallControlBottomSheetV2 bottomSheet) {
        type = 4;
        target = bottomSheet;
    }

    public VoipUpdateCallback(CallGrid callGrid) {
        type = 5;
        target = callGrid;
    }

    /**
     * Stores 6, which accept handles in its default branch.
     */
    public VoipUpdateCallback(BkScreenFragment bkScreenFragment) {
        type = 6;
        target = bkScreenFragment;
    }
}
