/*
 * Classifies jids by server: the group server means a group, the status singleton means status,
 * and any other broadcast-server jid is a broadcast list.
 */
package app.ui;

import com.whatsapp.jid.Jid;

/**
 * What kind of chat a jid is, read from its user and server.
 */
public final class JidUtils {
    public static boolean isGroup(Jid jid) {
        return Jid.GROUP_SERVER.equals(jid.server);
    }

    public static boolean isStatus(Jid jid) {
        return StatusBroadcastJid.INSTANCE.equals(jid);
    }

    public static boolean isBroadcast(Jid jid) {
        return Jid.BROADCAST_SERVER.equals(jid.server) && !isStatus(jid);
    }

    /**
     * True for user-server, group-server and all broadcast-server jids, status included;
     * isRestricted is true for any jid on neither the user nor the group server.
     */
    public static boolean isSupported(Jid jid) {
        return !isRestricted(jid) || Jid.BROADCAST_SERVER.equals(jid.server);
    }

    public static boolean isRestricted(Jid jid) {
        return !Jid.USER_SERVER.equals(jid.server) && !isGroup(jid);
    }
}
