// Stand-in for the shipped build's obfuscated holder of a SquiDB function-type marker; g is that marker.
package md0;

public final class q_2 {
    public static final c0_2 g = new c0_2();

    private q_2() {
    }
}
