// Stand-in for an obfuscated interface of the shipped build's Compose graphics code (the colour
// space's double function: a transfer function taking one channel value to another). Only the
// method its implementors override.
package e2;

public interface h_2 {
    double j(double x);
}
