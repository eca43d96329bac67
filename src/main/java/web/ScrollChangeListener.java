package web;

import android.view.View;

import androidx.core.view.ViewCompat;

import co.sylavik.app.R;
import co.sylavik.app.ui.screen.webview.PayWebFragment;

/**
 * Lifts the pay web screen's toolbar (by PayWebFragment.SPACING) while the page is scrolled away
 * from its top, and lays it flat again at the top.
 */
public final class ScrollChangeListener implements View.OnScrollChangeListener {
    public final PayWebFragment fragment;

    public ScrollChangeListener(PayWebFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        View root = fragment.getView();
        View toolbar = root == null ? null : root.findViewById(R.id.toolbar);
        if (toolbar != null) {
            ViewCompat.setElevation(toolbar, scrollY > 0 ? PayWebFragment.SPACING : 0f);
        }
    }
}
