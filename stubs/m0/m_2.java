// Stand-in for a shipped-build (obfuscated) CameraX preview step that c ends. Inert.
package m0;

public class m_2 {
    public void c() {
    }
}
