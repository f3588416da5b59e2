/*
 * Opens a chat for the address in the "jid" extra and wires its banner, footer and message views
 * to ConversationUiCallbacks. A "text" extra becomes a pending message, shown at once in its
 * unsent form. The options menu toggles either the chat's muted state or its banner setting. The
 * menu is refreshed on each resume.
 */
package com.yo;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import app.ui.BannerUtils;
import app.ui.ChatJid;
import app.ui.ConversationBanner;
import app.ui.ConversationState;
import app.ui.ConversationStateCallbacks;
import app.ui.ConversationUiCallbacks;
import app.ui.MenuActivity;
import app.ui.MenuStateHolder;
import app.ui.MessageItem;

/** A chat, opened on the "jid" extra; a "text" extra is a message waiting to be sent. */
public class Conversation extends MenuActivity {
    public final ConversationState state = new ConversationState();
    public ConversationUiCallbacks ui;
    public ConversationBanner banner;
    public MessageItem pendingMessage;
    public View footerBanner, footerView, overlayView;
    public TextView messageView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.conversation);
        BannerUtils.init(this);
        chatJid = ChatJid.of(getIntent().getStringExtra("jid"));
        menuState = new MenuStateHolder(state);
        banner = findViewById(R.id.banner);
        footerView = findViewById(R.id.footer);
        footerBanner = findViewById(R.id.footer_banner);
        overlayView = findViewById(R.id.overlay);
        messageView = findViewById(R.id.message);
        ui = new ConversationUiCallbacks(this);
        banner.setOnClickListener(v -> ui.onBannerRefresh());
        messageView.setOnClickListener(v -> ui.hideBanners());
        footerBanner.setOnClickListener(v -> ui.onFooterHidden());
        String text = getIntent().getStringExtra("text");
        // Without a text extra, nothing is pending and pendingMessage stays null.
        if (text != null) {
            pendingMessage = new MessageItem(text);
            onMessageUpdated(pendingMessage, false);
        }
        // State callbacks are registered last, after the views, ui and any pending message exist.
        state.register(new ConversationStateCallbacks(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        ui.refreshMenu();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Item id 1 flips the muted state. Every other item flips this chat's banner setting and
        // then notifies the ui.
        if (item.getItemId() == 1) {
            state.setMuted(!state.muted);
        } else {
            BannerUtils.setEnabledFor(chatJid, !BannerUtils.isEnabledFor(chatJid));
            ui.onOptionsChanged();
        }
        return true;
    }

    public void onMessageUpdated(MessageItem item, boolean sent) {
        // Unsent text is wrapped in the chat_pending string; sent text is shown as it is.
        messageView.setText(sent ? item.text : getString(R.string.chat_pending, item.text));
    }
}
