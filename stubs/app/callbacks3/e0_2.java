// Stand-in for a shipped-build (obfuscated) CameraX class whose d_2 is a step that c runs. Inert.
package app.callbacks3;

public class e0_2 {
    public static class d_2 {
        public void c() {
        }
    }
}
