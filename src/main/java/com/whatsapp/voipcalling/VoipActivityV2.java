/*
 * Builds the call screen in code as a column: call details at the top, then the participant grid,
 * then the control sheet. It exposes LiveData fields that views observe, with this activity as
 * their lifecycle owner. CallGrid and the control sheet register their own observers in their
 * constructors, and detailsText is observed here. LiveData passes values to these observers only
 * while the activity is at least started.
 */
package com.whatsapp.voipcalling;

import android.os.Bundle;
import android.util.Pair;
import android.widget.LinearLayout;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.mivivio.base.CCBaseActivity;
import com.whatsapp.voipcalling.callgrid.view.CallGrid;

import java.util.List;

import app.ui.CallDetailsText;
import app.ui.PrimaryStateHolder;
import app.ui.SecondaryStateHolder;
import app.ui.StateDetail;
import app.ui.StateViewModel;
import app.ui.VoipUpdateCallback;

/** The call screen. The call engine (not here) sets the call's values into its LiveData. */
public class VoipActivityV2 extends CCBaseActivity implements LifecycleOwner {
    public final MutableLiveData<StateDetail> primaryDetail = new MutableLiveData<>(), secondaryDetail = new MutableLiveData<>();
    public final MutableLiveData<Pair<Boolean, Integer>> stateData = new MutableLiveData<>();
    public final MutableLiveData<CallDetailsText> detailsText = new MutableLiveData<>();
    public final MutableLiveData<Boolean> indicator = new MutableLiveData<>();
    public final MutableLiveData<List<String>> participants = new MutableLiveData<>();
    public CallDetailsLayout callDetailsLayout;
    public CallGrid callGrid;
    public VoipCallControlBottomSheetV2 bottomSheet;
    public PrimaryStateHolder primaryState;
    public SecondaryStateHolder secondaryState;
    public StateViewModel stateViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        // The add order sets the layout: details first, then the grid, then the control sheet at
        // the bottom.
        root.addView(callDetailsLayout = new CallDetailsLayout(this));
        root.addView(callGrid = new CallGrid(this));
        root.addView(bottomSheet = new VoipCallControlBottomSheetV2(this));
        setContentView(root);
        primaryState = new PrimaryStateHolder(this);
        secondaryState = new SecondaryStateHolder(this);
        stateViewModel = new StateViewModel(this);
        // This observer is registered last, after every view and holder exists. It receives the
        // current detailsText value once the activity starts, and each change after that.
        detailsText.observe(this, new VoipUpdateCallback(this));
    }
}
