// Stand-in for CameraX's UseCaseAttachState under its shipped (obfuscated) name: only the parts the
// project's code uses: the attach info of one use case (b_2: c whether attached, d whether active)
// and the filter that picks infos (a_2.e). This build has no camera.
package androidx.camera.core.impl;

public final class r_2 {
    private r_2() {
    }

    /** AttachStateFilter: whether an attach info is picked. */
    public interface a_2 {
        boolean e(b_2 info);
    }

    /** UseCaseAttachInfo. */
    public static final class b_2 {
        /** Whether the use case is attached. */
        public boolean c;
        /** Whether the use case is active. */
        public boolean d;

        public b_2(boolean attached, boolean active) {
            this.c = attached;
            this.d = active;
        }
    }
}
