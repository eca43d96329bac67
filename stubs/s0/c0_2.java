// Stand-in for a shipped-build (obfuscated) class of Compose's animation core: the spring spec of
// one float component, built from its damping ratio, stiffness and visibility threshold.
package s0;

public final class c0_2 implements a0_2 {
    public final float dampingRatio;
    public final float stiffness;
    public final float visibilityThreshold;

    public c0_2(float dampingRatio, float stiffness, float visibilityThreshold) {
        this.dampingRatio = dampingRatio;
        this.stiffness = stiffness;
        this.visibilityThreshold = visibilityThreshold;
    }
}
