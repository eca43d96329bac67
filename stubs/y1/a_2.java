// Stand-in for a shipped-build (obfuscated) name of Compose UI's Alignment: a_3 is its Companion as
// the decompiled composables read it (a TopStart, c TopEnd, e Center, g BottomStart, k CenterVertically, m Start,
// n CenterHorizontally, o End).
package y1;

import androidx.compose.ui.Alignment;

public final class a_2 {
    private a_2() {
    }

    public static final class a_3 {
        public static final Alignment a = Alignment.Companion.getTopStart();
        public static final Alignment c = Alignment.Companion.getTopEnd();
        public static final Alignment e = Alignment.Companion.getCenter();
        public static final Alignment g = Alignment.Companion.getBottomStart();
        public static final Alignment.Vertical k = Alignment.Companion.getCenterVertically();
        public static final Alignment.Horizontal m = Alignment.Companion.getStart();
        public static final Alignment.Horizontal n = Alignment.Companion.getCenterHorizontally();
        public static final Alignment.Horizontal o = Alignment.Companion.getEnd();

        private a_3() {
        }
    }
}
