// Stand-in for androidx.core.widget.NestedScrollView: a vertical ScrollView that reports its scroll
// to an OnScrollChangeListener (c_2 is that listener's shrunk name, with b(view, scrollY)).
package androidx.core.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class NestedScrollView extends ScrollView {
    public interface OnScrollChangeListener {
        void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY);
    }

    /** The app's shrunk scroll listener: told the new scrollY. */
    public interface c_2 {
        void b(NestedScrollView view, int scrollY);
    }

    private OnScrollChangeListener listener;
    private c_2 shrunkListener;

    public NestedScrollView(Context context) {
        super(context);
    }

    public NestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NestedScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnScrollChangeListener(OnScrollChangeListener l) {
        listener = l;
    }

    public void setOnScrollChangeListener(c_2 l) {
        shrunkListener = l;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (listener != null) {
            listener.onScrollChange(this, l, t, oldl, oldt);
        }
        if (shrunkListener != null) {
            shrunkListener.b(this, t);
        }
    }
}
