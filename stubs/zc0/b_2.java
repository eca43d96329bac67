// Stand-in for a shipped-build (obfuscated) class of the Unity Ads SCAR adapter: the listener told
// when an ad has loaded. Ads show nothing here, so no ad loads.
package zc0;

public interface b_2 {
    void onAdLoaded();
}
