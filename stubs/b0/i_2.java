// Stand-in for a shipped-build (obfuscated) CameraX pipeline step that a closes. Inert.
package b0;

public class i_2 {
    public void a() {
    }
}
