// Stand-in for an obfuscated class of the shipped build's Compose graphics code (the parameters of
// an ICC parametric transfer function: gamma a, then b, c, d and the threshold e). Only the fields
// the app's Java code reads.
package e2;

public final class n_2 {
    public final double a;
    public final double b;
    public final double c;
    public final double d;
    public final double e;

    public n_2(double a, double b, double c, double d, double e) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
    }
}
