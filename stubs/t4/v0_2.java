// Stand-in for a shipped-build (obfuscated) name of androidx core's WindowInsetsAnimationCompat:
// a is its impl (c the animation's type mask); b_2 is its Callback (made with its dispatch mode; d
// onProgress, a onEnd). The platform runs no insets animations here.
package t4;

import java.util.List;

public class v0_2 {
    public final e_2 a;

    public v0_2(int typeMask) {
        this.a = new e_2(typeMask);
    }

    public static final class e_2 {
        private final int typeMask;

        e_2(int typeMask) {
            this.typeMask = typeMask;
        }

        public int c() {
            return typeMask;
        }
    }

    public abstract static class b_2 {
        public final int dispatchMode;

        public b_2(int dispatchMode) {
            this.dispatchMode = dispatchMode;
        }

        public abstract z0_2 d(z0_2 insets, List<v0_2> runningAnimations);

        public void a(v0_2 animation) {
        }
    }
}
