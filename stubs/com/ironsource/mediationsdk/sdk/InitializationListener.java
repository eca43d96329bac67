// Stand-in for ironSource's InitializationListener (the SDK ships as an AAR).
package com.ironsource.mediationsdk.sdk;

public interface InitializationListener {
    void onInitializationComplete();
}
