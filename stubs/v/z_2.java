// Stand-in for a shipped-build (obfuscated) CameraX class whose a_2 holds the value b that v.e_2.a
// takes. Plain holder.
package v;

public class z_2 {
    public static class a_2 {
        public Object b;
    }
}
