package com.google.android.gms.common.api;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the Play Games api client (the real service can't be had here). GameHelper moves
 * it between disconnected, connecting and connected; Games keeps what the game sends while it is
 * connected.
 */
public class GoogleApiClient {
    private static final int DISCONNECTED = 0;
    private static final int CONNECTING = 1;
    private static final int CONNECTED = 2;

    // One field, so a reader on another thread never sees connecting and connected at once.
    private volatile int state = DISCONNECTED;

    /** Achievement ids unlocked while connected. */
    public final Set<String> unlocked = ConcurrentHashMap.newKeySet();
    /** Best score per leaderboard id submitted while connected. */
    public final Map<String, Long> scores = new ConcurrentHashMap<>();

    /** Connected. */
    public boolean isConnected() {
        return state == CONNECTED;
    }

    /** Connecting. */
    public boolean isConnecting() {
        return state == CONNECTING;
    }

    // Called by GameHelper only.
    public void beginConnect() {
        state = CONNECTING;
    }

    // Finishes only a connect still under way; answers whether it did.
    public synchronized boolean finishConnect() {
        if (state != CONNECTING) {
            return false;
        }
        state = CONNECTED;
        return true;
    }

    public synchronized void disconnect() {
        state = DISCONNECTED;
    }
}
