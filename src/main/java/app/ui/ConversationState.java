package app.ui;

import java.util.ArrayList;
import java.util.List;

/** The chat's state; its registered callbacks are told of each change. */
public class ConversationState {
    public boolean muted;
    final List<BaseStateCallbacks> callbacks = new ArrayList<>();

    public void register(BaseStateCallbacks stateCallbacks) {
        callbacks.add(stateCallbacks);
        // Synced right after registering, so a late callback starts from the current state.
        stateCallbacks.syncPendingState();
    }

    public void setMuted(boolean muted) {
        this.muted = muted;
        // Every change notifies all callbacks in registration order.
        for (BaseStateCallbacks c : callbacks) {
            c.onStateUpdated(this);
        }
    }
}
