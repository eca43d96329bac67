// Stand-in for the shipped build's obfuscated name of Lottie's LottieDrawable (the library ships as
// an AAR): holds the composition and whether it plays; draws nothing. l sets the composition, i plays,
// h stops, q limits the frames played, d the drawable's animator (it holds its listeners). With no
// frames to draw, a started animation ends at once: on the main looper its listeners hear its start,
// its update listeners its last frame, and then its end, as a finished animation's do.
package h10;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

public class x_2 extends Drawable {
    public e_2 composition;
    public boolean playing;
    public float progress;
    public int repeatCount;
    public float maxProgress = 1f;
    /** The frames the animation plays between (q sets both); -1 while not limited. */
    public int minFrame = -1;
    public int maxFrame = -1;
    public final java.util.List<android.animation.ValueAnimator.AnimatorUpdateListener> updateListeners =
            new java.util.ArrayList<>();
    public final android.animation.ValueAnimator d = android.animation.ValueAnimator.ofFloat(0f, 1f);

    public boolean l(e_2 composition) {
        if (this.composition == composition) {
            return false;
        }
        this.composition = composition;
        invalidateSelf();
        return true;
    }

    public void q(int minFrame, int maxFrame) {
        this.minFrame = minFrame;
        this.maxFrame = maxFrame;
        invalidateSelf();
    }

    public void i() {
        playing = true;
        new android.os.Handler(android.os.Looper.getMainLooper()).post(() -> {
            if (!playing) {
                return;
            }
            java.util.List<android.animation.Animator.AnimatorListener> listeners =
                    d.getListeners() == null ? new java.util.ArrayList<>() : new java.util.ArrayList<>(d.getListeners());
            for (android.animation.Animator.AnimatorListener listener : listeners) {
                listener.onAnimationStart(d);
            }
            playing = false;
            progress = 1f;
            d.setCurrentFraction(1f);
            for (android.animation.Animator.AnimatorListener listener : listeners) {
                listener.onAnimationEnd(d);
            }
        });
    }

    public void h() {
        playing = false;
    }

    @Override
    public void draw(Canvas canvas) {
    }

    @Override
    public void setAlpha(int alpha) {
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public int getIntrinsicWidth() {
        return composition == null ? -1 : composition.width;
    }

    @Override
    public int getIntrinsicHeight() {
        return composition == null ? -1 : composition.height;
    }
}
