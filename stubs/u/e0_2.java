// Stand-in for a shipped-build (obfuscated) CameraX camera-control class: f_2's a_5 holds the torch
// control (j), whose a takes the completer of a torch request and the wanted state.
package u;

public class e0_2 {
    public static class f_2 {
        public final Control a_5 = new Control();
    }

    public static class Control {
        public final Torch j = new Torch();
    }

    /** Completes each torch request at once with its state (no device is driven). */
    public static class Torch {
        public boolean enabled;

        public void a(r3.b_2.a_2 completer, boolean enable) {
            enabled = enable;
            completer.a(null);
        }
    }
}
