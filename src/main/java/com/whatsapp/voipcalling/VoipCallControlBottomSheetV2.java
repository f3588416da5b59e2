package com.whatsapp.voipcalling;

import android.view.View;
import android.widget.FrameLayout;

import app.ui.VoipUpdateCallback;

/** The call's control sheet; its indicator shows while the call engine flags something new. */
public class VoipCallControlBottomSheetV2 extends FrameLayout {
    public View indicatorView;

    public VoipCallControlBottomSheetV2(VoipActivityV2 activity) {
        super(activity);
        indicatorView = new View(activity);
        indicatorView.setBackgroundColor(0xFF25D366);
        // Hidden until the indicator LiveData changes it.
        indicatorView.setVisibility(GONE);
        // 24 by 24 pixels, not dp.
        addView(indicatorView, 24, 24);
        // The activity owns the observation, so it ends with the activity.
        activity.indicator.observe(activity, new VoipUpdateCallback(this));
    }
}
