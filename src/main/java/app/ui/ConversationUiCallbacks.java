package app.ui;

import com.yo.Conversation;

public class ConversationUiCallbacks extends BaseUiCallbacks {
    public final Conversation conversation;

    public ConversationUiCallbacks(Conversation conversation) {
        this.conversation = conversation;
    }

    @Override
    public void onBannerRefresh() {
        Conversation conversation = this.conversation;
        MessageItem messageItem = conversation.pendingMessage;
        if (messageItem != null) {
            this.conversation.onMessageUpdated(messageItem, false);
        }
    }

    @Override
    public void hideBanners() {
        Conversation conversation = this.conversation;
        if (conversation.footerBanner != null) {
            // 8 is View.GONE. footerBanner decides whether anything is done, but the view hidden
            // is footerView.
            conversation.footerView.setVisibility(8);
        }
        // 0 is View.VISIBLE.
        if (conversation.overlayView.getVisibility() == 0) {
            conversation.overlayView.setVisibility(8);
        }
    }

    @Override
    public void onOptionsChanged() {
        // A banner already showing is dismissed so it doesn't stay open against a menu that has
        // just been rebuilt.
        this.conversation.invalidateOptionsMenu();
        ConversationBanner conversationBanner = this.conversation.banner;
        if (conversationBanner != null && conversationBanner.isShowing()) {
            conversationBanner.dismiss();
        }
    }

    @Override
    public void refreshMenu() {
        this.conversation.invalidateOptionsMenu();
    }

    @Override
    public void onFooterHidden() {
        Conversation conversation = this.conversation;
        if (conversation.footerBanner != null) {
            conversation.footerView.setVisibility(8);
        }
    }
}
