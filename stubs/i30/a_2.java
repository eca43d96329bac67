// Stand-in for android-observablescrollview's ObservableScrollViewCallbacks under the shipped
// build's names (R2 scroll changed, f3 down motion, j3 up or cancel motion); the library's own
// callbacks hand on to them, so an implementor can be given to ObservableScrollView.
package i30;

import com.github.ksoichiro.android.observablescrollview.ObservableScrollViewCallbacks;
import com.github.ksoichiro.android.observablescrollview.ScrollState;

public interface a_2 extends ObservableScrollViewCallbacks {
    void R2(int scrollY, boolean firstScroll);

    void f3();

    void j3(b_2 scrollState);

    @Override
    default void onScrollChanged(int scrollY, boolean firstScroll) {
        R2(scrollY, firstScroll);
    }

    @Override
    default void onDownMotionEvent() {
        f3();
    }

    @Override
    default void onUpOrCancelMotionEvent(ScrollState scrollState) {
        j3(scrollState == null ? null : b_2.valueOf(scrollState.name()));
    }
}
