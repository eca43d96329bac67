// Stand-in for a shipped-build (obfuscated) type of Compose UI: a piece of work run against a
// runtime value and position (z0).
package u1;

public interface a_2 {
    void z0(n1.v2_2 value, n1.i_2 position, int sortKey);
}
