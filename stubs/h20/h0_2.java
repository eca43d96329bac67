// Stand-in for a shipped-build (obfuscated) name of the Facebook SDK's user settings: b tells whether
// app events are logged automatically; they are not, as the SDK is not set up in this build.
package h20;

public final class h0_2 {
    private h0_2() {
    }

    public static boolean b() {
        return false;
    }
}
