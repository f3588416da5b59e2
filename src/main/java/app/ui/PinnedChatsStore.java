/*
 * Singleton set of pinned chats kept in insertion order. getPinnedJids returns a fresh copy, so
 * callers can iterate over it or change it without touching the store.
 */
package app.ui;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * The chats the user pinned, in pin order.
 */
public class PinnedChatsStore {
    private static final PinnedChatsStore INSTANCE = new PinnedChatsStore();
    public final Set<ChatJid> pinned = new LinkedHashSet<>();

    public static PinnedChatsStore getInstance() {
        return INSTANCE;
    }

    public Set<ChatJid> getPinnedJids() {
        return new LinkedHashSet<>(pinned);
    }
}
