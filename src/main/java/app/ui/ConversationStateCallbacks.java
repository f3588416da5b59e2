package app.ui;

import com.yo.Conversation;

public class ConversationStateCallbacks extends BaseStateCallbacks {
    public final Conversation conversation;

    public ConversationStateCallbacks(Conversation conversation) {
        this.conversation = conversation;
    }

    @Override
    public void syncPendingState() {
        Conversation conversation2 = this.conversation;
        if (BannerUtils.isEnabledFor(((BaseActivity) conversation2).chatJid)) {
            MenuStateHolder menuStateHolder = ((MenuActivity) conversation2).menuState;
            BannerUtils.showFor(((BaseActivity) conversation2).chatContext, menuStateHolder);
        }
    }

    @Override
    public void onStateUpdated(ConversationState conversationState) {
        Conversation conversation2 = this.conversation;
        ((MenuActivity) conversation2).menuState.refresh();
        conversation2.invalidateOptionsMenu();
        // Any open banner is closed, then shown again below if still enabled, so it reflects the
        // new state.
        ConversationBanner conversationBanner = conversation2.banner;
        if (conversationBanner != null && conversationBanner.isShowing()) {
            conversationBanner.dismiss();
        }
        if (BannerUtils.isEnabledFor(((BaseActivity) conversation2).chatJid)) {
            MenuStateHolder menuStateHolder = ((MenuActivity) conversation2).menuState;
            BannerUtils.showFor(((BaseActivity) conversation2).chatContext, menuStateHolder);
        }
    }

    @Override
    public void onMenuStateChanged(ConversationState conversationState) {
        this.conversation.invalidateOptionsMenu();
    }

    @Override
    public void onMenuStateRefreshed(ConversationState conversationState) {
        this.conversation.invalidateOptionsMenu();
    }
}
