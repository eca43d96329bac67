// Stand-in for a shipped-build (obfuscated) name of the Compose runtime's SkippableUpdater: the
// composer wrapped for a layout node's modifier materializer (u1.a_2.z0).
package n1;

public final class v2_2 {
    public final h_2 composer;

    public v2_2(h_2 composer) {
        this.composer = composer;
    }
}
