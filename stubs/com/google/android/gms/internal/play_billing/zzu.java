// Stand-in for a shipped-build (obfuscated) immutable list type of Play Billing: zzl is the empty
// list.
package com.google.android.gms.internal.play_billing;

import java.util.Collections;
import java.util.List;

public final class zzu {
    private zzu() {
    }

    public static <T> List<T> zzl() {
        return Collections.emptyList();
    }
}
