/*
 * The private constructor keeps INSTANCE the only object, and ChatJid.of returns it for the status
 * address.
 */
package app.ui;

/**
 * The status chat, status@broadcast.
 */
public final class StatusBroadcastJid extends ChatJid {
    public static final StatusBroadcastJid INSTANCE = new StatusBroadcastJid();

    private StatusBroadcastJid() {
        super("status", BROADCAST_SERVER);
    }
}
