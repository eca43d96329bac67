// Stand-in for a shipped-build (obfuscated) CameraX capture-processor pipeline: h is its lock, k the
// completer of its close.
package app.camera.impl;

public class a0_2 {
    public final Object h = new Object();
    public r3.b_2.a_2 k;
}
