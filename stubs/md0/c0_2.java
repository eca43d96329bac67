// Stand-in for the shipped build's obfuscated name of a SquiDB function-type marker (see q_2).
package md0;

public final class c0_2 {
    c0_2() {
    }
}
