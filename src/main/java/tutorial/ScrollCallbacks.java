package tutorial;

import com.github.ksoichiro.android.observablescrollview.ObservableScrollViewCallbacks;
import com.github.ksoichiro.android.observablescrollview.ScrollState;

import co.sylavik.app.ui.screen.lorvitro.LorviTroFragment;

import viewcompat.ViewCompatHelper;

/**
 * Follows the ritual player's list: the header bar is flat only at the very top and raised once
 * the list scrolls, and the background loses colour as the list scrolls over the header area
 * (alphaValue, 0 at the top to 1 at contentOffset).
 */
public final class ScrollCallbacks implements ObservableScrollViewCallbacks {
    public final LorviTroFragment fragment;

    public ScrollCallbacks(LorviTroFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onScrollChanged(int scrollY, boolean firstScroll) {
        if (fragment.headerBar != null) {
            ViewCompatHelper.ElevationImpl.setElevation(fragment.headerBar,
                    scrollY == 0 ? 0.0f : fragment.headerStyle.elevation);
        }
        float ratio = fragment.contentOffset > 0 ? scrollY / (float) fragment.contentOffset : 0.0f;
        fragment.alphaValue = Math.max(0.0f, Math.min(1.0f, ratio));
        fragment.setDesaturation(fragment.alphaValue);
    }

    @Override
    public final void onDownMotionEvent() {
    }

    @Override
    public final void onUpOrCancelMotionEvent(ScrollState scrollState) {
    }
}
