// Stand-in for a shipped-build (obfuscated) CameraX surface holder: g releases it. Inert.
package app.camera.impl;

public class h1_2 {
    public void g() {
    }
}
