// Stand-in for a shipped-build (obfuscated) interface of Compose's animation core: the animation
// spec of one float component (returned by p_2.get); nothing of it is called yet.
package s0;

public interface a0_2 {
}
