/*
 * Holds a chat address as a user and a server, and compares, hashes and prints it as the string
 * user@server. Two addresses are equal exactly when those strings match, whichever subclass each
 * one is.
 */
package com.whatsapp.jid;

/**
 * A chat address, user@server: the server tells what kind of chat it is.
 */
public abstract class Jid {
    /**
     * This is the server that UserJid passes for a person's address.
     */
    public static final String USER_SERVER = "c.us";
    public static final String GROUP_SERVER = "g.us";
    public static final String BROADCAST_SERVER = "broadcast";

    public final String user;
    public final String server;

    protected Jid(String user, String server) {
        this.user = user;
        this.server = server;
    }

    public String getRawString() {
        return user + "@" + server;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Jid && getRawString().equals(((Jid) o).getRawString());
    }

    @Override
    public int hashCode() {
        return getRawString().hashCode();
    }

    @Override
    public String toString() {
        return getRawString();
    }
}
