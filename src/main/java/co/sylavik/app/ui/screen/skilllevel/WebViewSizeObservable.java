package co.sylavik.app.ui.screen.skilllevel;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * A WebView that tells its listener when its size changes, e.g. once loaded HTML has been laid
 * out.
 */
public class WebViewSizeObservable extends WebView {

    /** Told after each size change. */
    public interface Listener {
        void onAction();
    }

    private Listener onSizeChangeListener;

    public WebViewSizeObservable(Context context) {
        super(context);
    }

    public WebViewSizeObservable(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnSizeChangeListener(Listener listener) {
        this.onSizeChangeListener = listener;
    }

    @Override
    protected void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        super.onSizeChanged(width, height, oldWidth, oldHeight);
        if (onSizeChangeListener != null) {
            onSizeChangeListener.onAction();
        }
    }
}
