package com.whatsapp.jid;

import app.ui.ChatJid;

/**
 * A person's chat address.
 */
public class UserJid extends ChatJid {
    public UserJid(String user) {
        // Passes USER_SERVER as the server to ChatJid.
        super(user, USER_SERVER);
    }
}
