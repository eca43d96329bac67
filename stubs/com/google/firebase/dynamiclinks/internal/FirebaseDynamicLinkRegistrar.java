// Stand-in for Firebase's FirebaseDynamicLinkRegistrar: its factory makes the dynamic-links service that resolves links through Google's servers.
// Those servers are not here, so there is no such component: a gives none (null).
package com.google.firebase.dynamiclinks.internal;

import components.ComponentContainer;

public final class FirebaseDynamicLinkRegistrar {
    private FirebaseDynamicLinkRegistrar() {
    }

    /** The component made from the container; none here. */
    public static Object a(ComponentContainer container) {
        return null;
    }
}
