// Stand-in for a shipped-build (obfuscated) callback type of the ironSource SDK: told when a timer
// it set fires (a). No ad SDK runs here.
package com.ironsource.mediationsdk.b;

public interface a_2 {
    void a();
}
