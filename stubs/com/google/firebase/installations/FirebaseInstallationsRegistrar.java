// Stand-in for Firebase's FirebaseInstallationsRegistrar: its factory makes the installations service that registers the app instance with Google's servers.
// Those servers are not here, so there is no such component: a gives none (null).
package com.google.firebase.installations;

import components.ComponentContainer;

public final class FirebaseInstallationsRegistrar {
    private FirebaseInstallationsRegistrar() {
    }

    /** The component made from the container; none here. */
    public static Object a(ComponentContainer container) {
        return null;
    }
}
