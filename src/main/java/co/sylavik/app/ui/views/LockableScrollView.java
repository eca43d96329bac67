package co.sylavik.app.ui.views;

import android.content.Context;
import android.util.AttributeSet;

import com.github.ksoichiro.android.observablescrollview.ObservableScrollView;

/** The coaching screen's scroll view, whose scrolling its callbacks observe. */
public class LockableScrollView extends ObservableScrollView {

    public LockableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
