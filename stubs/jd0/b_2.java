// Stand-in for a shipped-build (obfuscated) class of the Unity Ads SCAR adapter: the query info
// cached for one ad id, handed to that ad's loader. Ads show nothing here.
package jd0;

public final class b_2 {
}
