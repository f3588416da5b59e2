package app.ui;

import androidx.lifecycle.MutableLiveData;

import com.whatsapp.voipcalling.VoipActivityV2;

/** The secondary call's state; the call engine's details go into its snapshot. */
public class SecondaryStateHolder {
    public final StateSnapshot snapshot = new StateSnapshot();
    public final MutableLiveData<StateSnapshot> snapshotData = new MutableLiveData<>();

    public SecondaryStateHolder(VoipActivityV2 activity) {
        // The activity is the lifecycle owner, so updates stop when it is destroyed.
        activity.secondaryDetail.observe(activity, new VoipUpdateCallback(this));
    }
}
