package app.ui;

import com.whatsapp.jid.Jid;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The order chats are listed in: each chat's place among the recent chats.
 */
public class SortKey {
    private final Map<Jid, Integer> ranks = new HashMap<>();

    public SortKey(List<ChatJid> recentChats) {
        for (ChatJid jid : recentChats) {
            // Rank is the size so far: [a, b] gives a 0 and b 1, while [a, b, a] gives b 1 and a
            // 2.
            ranks.put(jid, ranks.size());
        }
    }

    public int rank(ContactEntry entry) {
        // Unlisted chats rank last, at Integer.MAX_VALUE.
        return ranks.getOrDefault(entry.jid, Integer.MAX_VALUE);
    }
}
