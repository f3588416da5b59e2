/*
 * Activity that adds a new ConversationsFragment to the content view when it is created.
 */
package com.yo.conversationslist;

import android.os.Bundle;

import com.mivivio.base.CCBaseActivity;

/**
 * Shows the chat list.
 */
public class ConversationsActivity extends CCBaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addFragment(findViewById(android.R.id.content), new ConversationsFragment());
    }
}
