// Stand-in for a shipped-build (obfuscated) class of the Unity Ads SCAR adapter: the metadata of one
// ad to load (a: its ad id). Ads show nothing here.
package zc0;

public final class c_2 {
    public final String a;

    public c_2(String adId) {
        this.a = adId;
    }
}
