// Stand-in for a shipped-build (obfuscated) CameraX capture-session lock: i releases it. Inert.
package u;

public class n_2 {
    public void i() {
    }
}
