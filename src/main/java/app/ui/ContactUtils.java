package app.ui;

import com.whatsapp.jid.UserJid;

/**
 * Helpers over the user's contacts.
 */
public final class ContactUtils {
    /** The user is saved in the phone book. */
    public static boolean isSavedContact(AbProps abProps, UserJid jid) {
        // True only for a listed entry of that jid with a phone book number.
        return ContactManager.getInstance().entries.stream().anyMatch(e -> e.jid.equals(jid) && e.phoneContact != null);
    }
}
