// Stand-in for a shipped-build (obfuscated) CameraX ProcessingImageReader: a_5 is its lock, k the
// completer of its close.
package app.camera.impl;

public class c1_2 {
    public final Object a_5 = new Object();
    public r3.b_2.a_2 k;
}
