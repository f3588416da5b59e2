/*
 * Orders contact entries first by their SortKey rank when a key is given, then by display name
 * compared through ChatFilter's case- and accent-blind form.
 */
package app.ui;

import java.util.Comparator;

/**
 * Orders entries by their sort key when there is one, then by name.
 */
public class ContactComparator implements Comparator<ContactEntry> {
    public final ChatStore chatStore;
    public final ChatFilter chatFilter;
    public final SortKey sortKey;

    public ContactComparator(ChatStore chatStore, ChatFilter chatFilter) {
        this(chatStore, chatFilter, null);
    }

    public ContactComparator(ChatStore chatStore, ChatFilter chatFilter, SortKey sortKey) {
        this.chatStore = chatStore;
        this.chatFilter = chatFilter;
        this.sortKey = sortKey;
    }

    public String name(ContactEntry entry) {
        // With numberFallback on, a nameless entry uses the status label or the jid's user part,
        // so unnamed entries still sort.
        return chatStore.getDisplayName(entry, -1, false, true);
    }

    @Override
    public int compare(ContactEntry a, ContactEntry b) {
        // Without a key every pair ties here; entries missing from the key get rank MAX_VALUE, so
        // they follow all ranked ones.
        int order = sortKey == null ? 0 : Integer.compare(sortKey.rank(a), sortKey.rank(b));
        return order != 0 ? order : chatFilter.compare(name(a), name(b));
    }
}
