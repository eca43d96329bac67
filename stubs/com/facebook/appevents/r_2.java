// Stand-in for a shipped-build (obfuscated) class of the Facebook SDK's app events: the events
// held for one key (c) until they would be sent, with the device's identifiers and anonymous id.
// a adds an event. Nothing is sent anywhere.
package com.facebook.appevents;

import java.util.ArrayList;
import java.util.List;

public final class r_2 {
    public final com.facebook.internal.a_2 identifiers;
    public final String anonymousId;
    public final List<c_2> c = new ArrayList<>();

    public r_2(com.facebook.internal.a_2 identifiers, String anonymousId) {
        this.identifiers = identifiers;
        this.anonymousId = anonymousId;
    }

    public synchronized void a(c_2 event) {
        c.add(event);
    }
}
