// Stand-in for a shipped-build (obfuscated) CameraX value handed to c0.i_2.b. Plain value.
package c0;

public class o_2 {
}
