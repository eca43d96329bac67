// Stand-in for a shipped-build (obfuscated) name of the NYTimes cache library's copy of Guava's
// MoreObjects: a gives the first value when it is not null, else the second (which must not be null).
package com.nytimes.android.external.cache;

public final class r_2 {
    private r_2() {
    }

    public static <T> T a(T first, T second) {
        if (first != null) {
            return first;
        }
        if (second == null) {
            throw new NullPointerException("Both parameters are null");
        }
        return second;
    }
}
