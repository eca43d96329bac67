// Stand-in for an obfuscated class of the shipped build's Compose graphics code (an RGB colour
// space: its transfer function n and the range [e, f] a channel value is kept within). Only the
// fields the app's Java code reads.
package e2;

public final class m_2 {
    public final h_2 n;
    public final double e;
    public final double f;

    public m_2(h_2 n, double e, double f) {
        this.n = n;
        this.e = e;
        this.f = f;
    }
}
