/*
 * Passes UI callbacks on to a Conversation screen: redrawing a pending message, hiding the footer
 * and overlay views, and rebuilding the options menu.
 */
package app.ui;

import android.view.View;

import com.yo.Conversation;

public class ConversationUiCallbacks extends BaseUiCallbacks {
    public final Conversation conversation;

    public ConversationUiCallbacks(Conversation conversation) {
        this.conversation = conversation;
    }

    @Override
    public void onBannerRefresh() {
        // Nothing happens when there is no pending message.
        MessageItem messageItem = conversation.pendingMessage;
        if (messageItem != null) {
            this.conversation.onMessageUpdated(messageItem, false);
        }
    }

    @Override
    public void hideBanners() {
        if (conversation.footerBanner != null) {
            // footerBanner decides whether anything is done, but the view hidden is footerView.
            conversation.footerView.setVisibility(View.GONE);
        }
        // The overlay is hidden only when it is VISIBLE, so an INVISIBLE overlay is left as it is.
        if (conversation.overlayView.getVisibility() == View.VISIBLE) {
            conversation.overlayView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onOptionsChanged() {
        // Does the same banner dismissal as a state update, but without refreshing the menu state
        // or showing a banner again.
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
        // Follows the same footer rule as hideBanners, without touching the overlay.
        if (conversation.footerBanner != null) {
            conversation.footerView.setVisibility(View.GONE);
        }
    }
}
