/*
 * Text view with a white ripple background whose two runnables script a press: pressRunnable shows
 * the pressed state, and 850 ms later on the animation timeline releaseRunnable clears it. Neither
 * runnable is posted here, so a caller must post pressRunnable to play the effect.
 */
package co.sylavik.app.ui.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import co.sylavik.app.R;

import compat.ContextCompatHelper;

public class RippleAnimatedTextView extends AppCompatTextView {

    public static final int DEFAULT_FLAGS = 0;

    public RippleAnimatedTextView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        setBackground(ContextCompatHelper.getDrawable(getContext(), R.drawable.background_ripple_white));
    }

    public final Runnable pressRunnable = new Runnable() {
        @Override
        public final void run() {
            setPressed(true);
            postOnAnimationDelayed(releaseRunnable, 850L);
        }
    };

    public final Runnable releaseRunnable = new Runnable() {
        @Override
        public void run() {
            setPressed(false);
        }
    };

}
