// Stand-in for Adjust's OnAttributionChangedListener (the SDK ships as an AAR).
package com.adjust.sdk;

public interface OnAttributionChangedListener {
    void onAttributionChanged(AdjustAttribution attribution);
}
