// Stand-in for a shipped-build (obfuscated) name of a CameraX state holder: c and d, the two ends of
// the range the camera last reported, are written under the lock b.
package g0;

public final class k_2 {
    public final Object b = new Object();
    public int c;
    public int d;
}
