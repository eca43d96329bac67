// Stand-in for a shipped-build (obfuscated) merged-lambda class in com.facebook.login, as the app
// dispatcher uses it: kind 12 is Firebase Performance's send of an event that waited for its
// transport. Nothing is sent from this build, so the event is only taken off the manager.
package com.facebook.login;

import transport.PendingEvent;
import transport.TransportManager;

public final class r_2 implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    public r_2(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public void run() {
        switch (kind) {
            case 12: {
                TransportManager manager = (TransportManager) first;
                PendingEvent event = (PendingEvent) second;
                manager.pendingEvents.remove(event);
                return;
            }
            default:
                throw new IllegalStateException("r_2: no action for kind " + kind);
        }
    }
}
