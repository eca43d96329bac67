// Stand-in for a shipped-build (obfuscated) name of the Facebook SDK's reasons to flush app events.
package com.facebook.appevents;

public enum n_2 {
    EXPLICIT
}
