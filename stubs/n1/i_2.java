// Stand-in for a shipped-build (obfuscated) type of the Compose runtime: a position that a caller
// advances by a count (v).
package n1;

public interface i_2 {
    void v(int count);
}
