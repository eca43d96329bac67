// Stand-in for the Unity Ads SDK's ScarInterstitialAdHandler: receives the events of one interstitial ad.
// Ads show nothing here: no ad is loaded, so no event arrives.
package com.unity3d.services.ads.gmascar.handlers;

public class ScarInterstitialAdHandler {
}
