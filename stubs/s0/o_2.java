// Stand-in for a shipped-build (obfuscated) class of Compose's animation core: an animation
// vector of float components; b() is the component count, a(i) the i-th component.
package s0;

public abstract class o_2 {
    public abstract int b();

    public abstract float a(int index);
}
