package com.yo.conversationslist;

import android.os.Bundle;
import android.widget.FrameLayout;

import com.mivivio.base.CCBaseActivity;

/**
 * Shows the chat list.
 */
public class ConversationsActivity extends CCBaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        setContentView(container);
        addFragment(container, new ConversationsFragment());
    }
}
