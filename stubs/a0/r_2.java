// Stand-in for a shipped-build (obfuscated) CameraX value that m0.b_2 holds in a_5. Plain value.
package a0;

public class r_2 {
}
