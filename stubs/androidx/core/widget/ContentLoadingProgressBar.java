// Stand-in for androidx.core.widget.ContentLoadingProgressBar: a ProgressBar that shows only after
// 500 ms of loading and, once shown, stays at least 500 ms, so quick loads never flash it. The
// fields keep the shrunk names the app reads: c the time it was shown (-1 when not), d a hide
// posted, e a show posted, f dismissed, g the delayed hide and h the delayed show.
package androidx.core.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

public class ContentLoadingProgressBar extends ProgressBar {
    private static final int MIN_SHOW_TIME = 500;
    private static final int MIN_DELAY = 500;

    public long c = -1;
    public boolean d;
    public boolean e;
    public boolean f;
    public final Runnable g = () -> {
        d = false;
        c = -1;
        setVisibility(GONE);
    };
    public final Runnable h = () -> {
        e = false;
        if (!f) {
            c = System.currentTimeMillis();
            setVisibility(VISIBLE);
        }
    };

    public ContentLoadingProgressBar(Context context) {
        this(context, null);
    }

    public ContentLoadingProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        removeCallbacks(g);
        removeCallbacks(h);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        removeCallbacks(g);
        removeCallbacks(h);
    }

    public void show() {
        post(() -> {
            c = -1L;
            f = false;
            removeCallbacks(g);
            d = false;
            if (!e) {
                postDelayed(h, MIN_DELAY);
                e = true;
            }
        });
    }

    public void hide() {
        post(() -> {
            f = true;
            removeCallbacks(h);
            e = false;
            long diff = System.currentTimeMillis() - c;
            if (diff >= MIN_SHOW_TIME || c == -1) {
                setVisibility(GONE);
            } else if (!d) {
                postDelayed(g, MIN_SHOW_TIME - diff);
                d = true;
            }
        });
    }
}
