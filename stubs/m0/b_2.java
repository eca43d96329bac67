// Stand-in for a shipped-build (obfuscated) CameraX holder whose a_5 keeps an a0.r_2.
package m0;

public class b_2 {
    public a0.r_2 a_5;
}
