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
    public final int type;
    public final Object target;

    @Override
    public final void accept(Object o) {
        int i = type;
        Object obj = target;
        // Each case casts target and the argument to the types its constructor fixed, so an
        // argument of another type throws ClassCastException here.
        switch (i) {
            case 0:
                PrimaryStateHolder primaryHolder = (PrimaryStateHolder) obj;
                StateDetail detail = (StateDetail) o;
                // The holder's existing snapshot is changed in place and set again, so observers
                // get the same instance rather than a copy.
                StateSnapshot value = primaryHolder.snapshot;
                value.detail = detail;
                primaryHolder.snapshotData.setValue(value);
                return;
            case 1:
                SecondaryStateHolder secondaryHolder = (SecondaryStateHolder) obj;
                StateDetail detail2 = (StateDetail) o;
                StateSnapshot value2 = secondaryHolder.snapshot;
                value2.detail = detail2;
                secondaryHolder.snapshotData.setValue(value2);
                return;
            case 2:
                StateViewModel viewModel = (StateViewModel) obj;
                Pair pair = (Pair) o;
                // Without a code in second nothing is updated and loaded stays unset; a null first
                // only keeps the previous enabled flag.
                if (pair.second != null) {
                    if (pair.first != null) {
                        viewModel.snapshot.enabled = BoxHelper.toBoolean(pair.first);
                    }
                    value = viewModel.snapshot;
                    int code = NumberHelper.toInt(pair.second);
                    viewModel.snapshot.code = code;
                    viewModel.loaded.set(true);
                    viewModel.loadedData.setValue(Boolean.TRUE);
                    // postValue delivers the snapshot later on the main thread while
                    // loadedData.setValue fires immediately, so loaded observers may run before
                    // snapshot observers.
                    viewModel.snapshotData.postValue(value);
                    return;
                }
                return;
            case 3:
                VoipActivityV2 activityV2 = (VoipActivityV2) obj;
                CallDetailsText d = (CallDetailsText) o;
                CallDetailsLayout callDetailsLayout = activityV2.callDetailsLayout;
                FormattedString value3 = d.title;
                String s = activityV2.getString(value3.resId, value3.formatArg);
                callDetailsLayout.titleView.setText(s);
                FormattedString subtitle = d.subtitle;
                String s2 = activityV2.getString(subtitle.resId, subtitle.formatArg);
                // The same formatted text is passed as both arguments of setSubtitle.
                activityV2.callDetailsLayout.setSubtitle(s2, s2);
                return;
            case 4:
                VoipCallControlBottomSheetV2 bottomSheet = (VoipCallControlBottomSheetV2) obj;
                // 8 and 0 are View.GONE and View.VISIBLE: a true argument shows the indicator,
                // anything else hides it.
                int i2 = 8;
                if (BoxHelper.toBoolean(o)) {
                    i2 = 0;
                }
                View view = bottomSheet.indicatorView;
                if (view != null) {
                    view.setVisibility(i2);
                    return;
                }
                return;
            case 5:
                CallGrid callGrid = (CallGrid) obj;
                List list = (List) o;
                // A null list is ignored and the grid keeps its current items.
                if (list != null) {
                    callGrid.setItems(list, false);
                    return;
                }
                return;
            // Every type not listed above, so only 6 from the fragment constructor, lands here.
            default:
                BkScreenFragment bkScreenFragment = (BkScreenFragment) obj;
                int intValue = NumberHelper.toInt(o);
                // The snackbar needs the root view; the loading and error views are still switched
                // without it. The 0 is Snackbar.LENGTH_SHORT.
                if (bkScreenFragment.rootView != null) {
                    SnackbarHelper.make(bkScreenFragment.rootView, bkScreenFragment.getHostContext().getString(intValue), 0).show();
                }
                View view2 = bkScreenFragment.loadingView;
                if (view2 != null) {
                    view2.setVisibility(8);
                }
                View view3 = bkScreenFragment.errorView;
                // Loading is hidden and the error view shown, each only when that view exists.
                if (view3 != null) {
                    view3.setVisibility(0);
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

    public VoipUpdateCallback(BkScreenFragment bkScreenFragment) {
        type = 6;
        target = bkScreenFragment;
    }
}
