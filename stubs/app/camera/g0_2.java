// Stand-in for a shipped-build (obfuscated) CameraX image source: a_2 is the listener that a gets
// each image.
package app.camera;

public class g0_2 {
    public interface a_2 {
        void a(a0.c_2 image);
    }
}
