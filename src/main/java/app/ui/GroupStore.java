/*
 * Counts messages per chat in an insertion-ordered map. getChatJids lists chats most recent first;
 * getFrequentJids keeps chats with five or more messages and returns up to three, highest count
 * first, with ties left in recent-first order because the sort is stable.
 */
package app.ui;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The chats, people's and groups', with their message counts; 5 or more make a chat frequent.
 */
public class GroupStore {
    private static final GroupStore INSTANCE = new GroupStore();
    public final Map<ChatJid, Integer> counts = new LinkedHashMap<>();

    public static GroupStore getInstance() {
        return INSTANCE;
    }

    public synchronized void onMessage(ChatJid jid) {
        // Removing before put moves the chat to the map's end, so the last key is the latest.
        // Example: with A=1 and B=3, a message to A gives B=3 then A=2, and getChatJids lists A
        // first.
        Integer count = counts.remove(jid);
        counts.put(jid, count == null ? 1 : count + 1);
    }

    public synchronized List<ChatJid> getChatJids() {
        List<ChatJid> jids = new ArrayList<>(counts.keySet());
        Collections.reverse(jids);
        return jids;
    }

    public synchronized List<ChatJid> getFrequentJids() {
        return getChatJids().stream().filter(j -> counts.get(j) >= 5)
                .sorted(Comparator.comparing(j -> -counts.get(j))).limit(3).toList();
    }
}
