package app.ui;

import com.mivivio.utils.ResMgr;

import java.util.List;

/**
 * The names of chats, and search by the starts of their words.
 */
public class ChatStore {
    private static final ChatStore INSTANCE = new ChatStore();
    public final ChatFilter chatFilter = new ChatFilter();

    public static ChatStore getInstance() {
        return INSTANCE;
    }

    public boolean matches(ContactEntry entry, List<?> tokens, boolean matchNumber) {
        // A null token list matches every entry, and so does an empty one.
        if (tokens == null) {
            return true;
        }
        // The leading space makes a token match only at a word start: "ann" matches "Mary Ann" but
        // not "Joanne".
        String name = " " + chatFilter.normalize(getName(entry));
        for (Object token : tokens) {
            String word = chatFilter.normalize((String) token);
            // With matchNumber, a token may also match anywhere in the jid's user part.
            if (!name.contains(" " + word) && !(matchNumber && entry.jid.user.contains(word))) {
                return false;
            }
        }
        return true;
    }

    public String getName(ContactEntry entry) {
        return entry.name;
    }

    /** The name cut to maxLength (-1: whole), or with numberFallback the number when there is none. */
    public String getDisplayName(ContactEntry entry, int maxLength, boolean shortName, boolean numberFallback) {
        // A missing name is replaced only with numberFallback: the status chat gets its label, any
        // other chat its user part.
        String name = entry.name != null || !numberFallback ? entry.name
                : JidUtils.isStatus(entry.jid) ? ResMgr.getString("contact_picker_my_status") : entry.jid.user;
        // For example, "Alexander" with maxLength 4 gives "Alex".
        return name == null || maxLength < 0 || name.length() <= maxLength ? name : name.substring(0, maxLength);
    }
}
