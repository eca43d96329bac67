// Stand-in for the Unity Ads SDK's ScarRewardedAdHandler: receives the events of one rewarded ad.
// Ads show nothing here: no ad is loaded, so no event arrives.
package com.unity3d.services.ads.gmascar.handlers;

public class ScarRewardedAdHandler {
}
