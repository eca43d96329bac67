// Stand-in for a shipped-build (obfuscated) name of ExoPlayer's sliding percentile, with its sample
// (a_2) that the app's merged comparator sorts by index, a.
package v50;

public final class p_2 {
    private p_2() {
    }

    public static final class a_2 {
        public final int a;

        public a_2(int index) {
            this.a = index;
        }
    }
}
