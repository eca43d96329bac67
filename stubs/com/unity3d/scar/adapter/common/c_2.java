// Stand-in for a shipped-build (obfuscated) class of the Unity Ads SCAR adapter: the ads handler that
// the adapter reports load and show errors to. Ads show nothing here: no ad network is reached.
package com.unity3d.scar.adapter.common;

public interface c_2 {
    default void handleError(String message) {
    }
}
