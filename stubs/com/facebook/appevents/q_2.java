// Stand-in for a shipped-build (obfuscated) class of the Facebook SDK's app events: a collection of
// events per key (c). Nothing is sent anywhere.
package com.facebook.appevents;

import java.util.HashMap;
import java.util.List;

public final class q_2 {
    public final HashMap<a_2, List<c_2>> c = new HashMap<>();
}
