package app.ui;

import com.whatsapp.jid.Jid;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Every entry the app knows, by jid; a chat it has no entry for gets a nameless app-user entry.
 */
public class ContactCache {
    private static final ContactCache INSTANCE = new ContactCache();
    public final Map<Jid, ContactEntry> entries = new ConcurrentHashMap<>();

    public static ContactCache getInstance() {
        return INSTANCE;
    }

    public ContactEntry getContact(Jid jid) {
        // A miss is stored as a nameless app-user entry, and ContactManager.add later replaces it
        // for the same jid.
        return entries.computeIfAbsent(jid, j -> new ContactEntry(j, null, null, true));
    }
}
