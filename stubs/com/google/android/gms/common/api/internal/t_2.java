// Stand-in for the shipped build's obfuscated name of Google Play services' TaskApiCall: a call (a)
// run against an API's client, with the features it needs (c) and whether missing ones are
// resolved (b). a_2 is its builder; a() builds, and needs the call.
package com.google.android.gms.common.api.internal;

import features.Feature;

public final class t_2 {
    public final Object call;
    public final Feature[] features;
    public final boolean autoResolveMissingFeatures;

    public t_2(Object call, Feature[] features, boolean autoResolveMissingFeatures) {
        this.call = call;
        this.features = features;
        this.autoResolveMissingFeatures = autoResolveMissingFeatures;
    }

    public static final class a_2<A, ResultT> {
        public Object a;
        public boolean b = true;
        public Feature[] c;

        public t_2 a() {
            if (a == null) {
                throw new IllegalArgumentException("execute parameter required");
            }
            return new t_2(a, c, b);
        }
    }
}
