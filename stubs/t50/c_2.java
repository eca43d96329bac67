// Stand-in for a shipped-build (obfuscated) name of ExoPlayer's track selector, with what the app's
// merged comparator reads: i the ordering of format values (-1, "no value", first; others
// ascending), and h_2, a track's score, d comparing two scores.
package t50;

import com.google.common.collect.h2_2;

public final class c_2 {
    public static final h2_2<Integer> i = new h2_2<Integer>() {
        @Override
        public int compare(Integer first, Integer second) {
            if (first == -1) {
                return second == -1 ? 0 : -1;
            }
            return second == -1 ? 1 : first - second;
        }
    };

    private c_2() {
    }

    public static final class h_2 {
        public final int a;

        public h_2(int score) {
            this.a = score;
        }

        public static int d(h_2 first, h_2 second) {
            return Integer.compare(first.a, second.a);
        }
    }
}
