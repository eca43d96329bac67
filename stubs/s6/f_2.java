// Stand-in for the shipped build's obfuscated name of androidx ViewPager2 (the stand-in in
// androidx.viewpager2.widget): e.a is its list of page change callbacks; e_2 is its page change
// callback under the shipped method names (a scroll state, b scrolled, c page selected).
package s6;

import android.content.Context;

import androidx.viewpager2.widget.ViewPager2;

import java.util.List;

public class f_2 extends ViewPager2 {
    public final Callbacks e = new Callbacks(pageChangeCallbacks);

    public f_2(Context context) {
        super(context);
    }

    /** The pager's registered callbacks (a). */
    public static final class Callbacks {
        public final List<OnPageChangeCallback> a;

        Callbacks(List<OnPageChangeCallback> callbacks) {
            this.a = callbacks;
        }
    }

    public abstract static class e_2 extends ViewPager2.OnPageChangeCallback {
        @Override
        public final void onPageScrollStateChanged(int state) {
            a(state);
        }

        @Override
        public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            b(position, positionOffset, positionOffsetPixels);
        }

        @Override
        public final void onPageSelected(int position) {
            c(position);
        }

        public void a(int state) {
        }

        public void b(int position, float positionOffset, int positionOffsetPixels) {
        }

        public void c(int position) {
        }
    }
}
