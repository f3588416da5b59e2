/*
 * Singleton list of contact entries plus a blocked-jid set and the user's own jid. add both
 * appends to the list and indexes the entry in ContactCache by jid, so later getContact calls find
 * this named entry instead of creating a nameless placeholder.
 */
package app.ui;

import com.whatsapp.jid.Jid;
import com.whatsapp.jid.UserJid;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The user's contacts (people and groups), the users they blocked, and who the user is.
 */
public class ContactManager {
    private static final ContactManager INSTANCE = new ContactManager();
    public final List<ContactEntry> entries = new CopyOnWriteArrayList<>();
    public final Set<Jid> blocked = new HashSet<>();
    public UserJid me;

    public static ContactManager getInstance() {
        return INSTANCE;
    }

    public void add(ContactEntry entry) {
        entries.add(entry);
        ContactCache.getInstance().entries.put(entry.jid, entry);
    }

    public boolean isKnownContact(UserJid jid) {
        return entries.stream().anyMatch(e -> e.jid.equals(jid));
    }
}
