// Stand-in for a shipped-build (obfuscated) interface of Compose's animation core: a set of
// animation specs, one per component of a vector; only get(index) is called.
package s0;

public interface p_2 {
    a0_2 get(int index);
}
