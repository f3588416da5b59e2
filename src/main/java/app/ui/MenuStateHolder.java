package app.ui;

import com.yo.R;

/** The options menu's state, worked out from the chat's state. */
public class MenuStateHolder {
    final ConversationState state;
    public int muteTitle;
    public int bannerText;

    public MenuStateHolder(ConversationState state) {
        this.state = state;
        // Computed once here, so refresh must be called again after the chat's state changes.
        refresh();
    }

    public void refresh() {
        muteTitle = state.muted ? R.string.chat_unmute : R.string.chat_mute;
        bannerText = state.muted ? R.string.chat_banner_muted : R.string.chat_banner_on;
    }
}
