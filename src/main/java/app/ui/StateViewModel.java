package app.ui;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.whatsapp.voipcalling.VoipActivityV2;

import java.util.concurrent.atomic.AtomicBoolean;

/** The call's state from the call engine's (enabled, code) pairs; loaded once a code came. */
public class StateViewModel extends ViewModel {
    public final StateSnapshot snapshot = new StateSnapshot();
    /**
     * Starts false, until the first code arrives.
     */
    public final AtomicBoolean loaded = new AtomicBoolean();
    public final MutableLiveData<Boolean> loadedData = new MutableLiveData<>();
    public final MutableLiveData<StateSnapshot> snapshotData = new MutableLiveData<>();

    public StateViewModel(VoipActivityV2 activity) {
        // The activity is the lifecycle owner, so only an active activity gets updates.
        activity.stateData.observe(activity, new VoipUpdateCallback(this));
    }
}
