package app.ui;

import com.whatsapp.jid.Jid;
import com.whatsapp.jid.UserJid;

/**
 * A person, group or other chat the app knows, with its name.
 */
public class ContactEntry {
    public final Jid jid;
    public final String name;
    /** The phone book's number, null when not in the phone book. */
    public final String phoneContact;
    public final boolean isWhatsAppUser;
    /** For a group, its creator, read from its id (creator-time). */
    public final UserJid userJid;

    public ContactEntry(Jid jid, String name, String phoneContact, boolean isWhatsAppUser) {
        this.jid = jid;
        this.name = name;
        this.phoneContact = phoneContact;
        this.isWhatsAppUser = isWhatsAppUser;
        // jid and its user must be non-null. For a group user "111-222" the creator is "111", and
        // a leading dash or no dash gives null.
        int dash = jid.user.indexOf('-');
        this.userJid = isGroup() && dash > 0 ? new UserJid(jid.user.substring(0, dash)) : null;
    }

    public Jid getJid(Class<?> type) {
        // Returns the jid only when it is of the given type, otherwise null.
        return type.isInstance(jid) ? jid : null;
    }

    public Jid getContactJid() {
        return jid;
    }

    public boolean isGroup() {
        return JidUtils.isGroup(jid);
    }
}
