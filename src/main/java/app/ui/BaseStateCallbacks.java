package app.ui;

/** Told by a ConversationState when the chat's state changes. */
public abstract class BaseStateCallbacks {
    /**
     * Called by ConversationState.register right after the callback is added.
     */
    public abstract void syncPendingState();

    public abstract void onStateUpdated(ConversationState state);

    public abstract void onMenuStateChanged(ConversationState state);

    public abstract void onMenuStateRefreshed(ConversationState state);
}
