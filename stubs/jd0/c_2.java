// Stand-in for a shipped-build (obfuscated) class of the Unity Ads SCAR adapter: the signals
// collector, which keeps the query info it gathers in the adapter's cache (a: entries by ad id).
// Ads show nothing here: no signal is gathered.
package jd0;

public final class c_2 {
    public final androidx.lifecycle.y_2 cache;

    public c_2(androidx.lifecycle.y_2 cache) {
        this.cache = cache;
    }
}
