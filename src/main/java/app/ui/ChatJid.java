package app.ui;

import com.whatsapp.jid.Jid;
import com.whatsapp.jid.UserJid;

/**
 * The address of a chat: a person, a group or a broadcast list.
 */
public class ChatJid extends Jid {
    public ChatJid(String user, String server) {
        super(user, server);
    }

    /**
     * Reads a raw user@server address; a person's address gives a UserJid.
     */
    public static ChatJid of(String raw) {
        // The address needs an '@'. Without one, indexOf gives -1 and substring throws.
        int at = raw.indexOf('@');
        String user = raw.substring(0, at);
        String server = raw.substring(at + 1);
        if (USER_SERVER.equals(server)) {
            return new UserJid(user);
        }
        // For status@broadcast the shared StatusBroadcastJid is returned instead of a new ChatJid.
        return StatusBroadcastJid.INSTANCE.equals(new ChatJid(user, server)) ? StatusBroadcastJid.INSTANCE : new ChatJid(user, server);
    }
}
