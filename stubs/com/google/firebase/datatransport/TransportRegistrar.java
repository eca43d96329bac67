// Stand-in for Firebase's TransportRegistrar (firebase-datatransport): its factory makes the transport factory that sends events to Google's servers.
// Those servers are not here, so there is no such component: a gives none (null).
package com.google.firebase.datatransport;

import components.ComponentContainer;

public final class TransportRegistrar {
    private TransportRegistrar() {
    }

    /** The component made from the container; none here. */
    public static Object a(ComponentContainer container) {
        return null;
    }
}
