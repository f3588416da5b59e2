/*
 * Binds a ContactManager and a jid, so isBlocked looks the jid up in the manager's blocked set
 * each time it is called.
 */
package app.ui;

import com.whatsapp.jid.UserJid;

/**
 * Tells whether the user blocked one jid.
 */
public class BlockChecker {
    private final ContactManager contactManager;
    private final UserJid jid;

    public BlockChecker(ContactManager contactManager, UserJid jid) {
        this.contactManager = contactManager;
        this.jid = jid;
    }

    public boolean isBlocked() {
        return contactManager.blocked.contains(jid);
    }
}
