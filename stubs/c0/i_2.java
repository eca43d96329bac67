// Stand-in for a shipped-build (obfuscated) CameraX receiver of a c0.o_2 (b hands it on). Inert.
package c0;

public class i_2 {
    public void b(o_2 value) {
    }
}
