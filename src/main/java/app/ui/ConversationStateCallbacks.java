/*
 * Passes conversation state events on to a Conversation screen. It refreshes the screen's menu
 * state, rebuilds its options menu and, when BannerUtils allows it for the chat, shows the banner.
 */
package app.ui;

import com.yo.Conversation;

public class ConversationStateCallbacks extends BaseStateCallbacks {
    public final Conversation conversation;

    public ConversationStateCallbacks(Conversation conversation) {
        this.conversation = conversation;
    }

    @Override
    public void syncPendingState() {
        if (BannerUtils.isEnabledFor(conversation.chatJid)) {
            BannerUtils.showFor(conversation.chatContext, conversation.menuState);
        }
    }

    @Override
    public void onStateUpdated(ConversationState conversationState) {
        conversation.menuState.refresh();
        conversation.invalidateOptionsMenu();
        ConversationBanner conversationBanner = conversation.banner;
        if (conversationBanner != null && conversationBanner.isShowing()) {
            conversationBanner.dismiss();
        }
        if (BannerUtils.isEnabledFor(conversation.chatJid)) {
            BannerUtils.showFor(conversation.chatContext, conversation.menuState);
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
