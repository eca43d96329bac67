// Stand-in for a shipped-build (obfuscated) CameraX preview implementation: g is the preview step
// still running (an m0.m_2), if any.
package app.dispatch5;

public class u_2 {
    public Object g;
}
