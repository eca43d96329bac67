// Stand-in for a blur view library's base view (the app's BaseBlurView): before each draw of the
// window (its pre-draw pass, so that no view group's draw runs inside another's) it paints what
// lies behind it (the window's content, drawn without this view) into a bitmap at an eighth of its
// size, which softens it; its draw hands that bitmap and its overlay colour (none unless set) to
// drawBlurredBitmap, which subclasses override. No blur filter is applied beyond the scaling.
package blurview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;

public class BaseBlurView extends View {
    private static final int DOWNSAMPLE = 8;

    private final Rect source = new Rect();
    private final Rect target = new Rect();
    private Bitmap bitmap;
    private boolean capturing;
    private final ViewTreeObserver.OnPreDrawListener preDrawCapture = () -> {
        capture();
        return true;
    };
    protected int overlayColor;

    public BaseBlurView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The colour drawn over the blurred content. */
    public void setOverlayColor(int color) {
        overlayColor = color;
        invalidate();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        getViewTreeObserver().addOnPreDrawListener(preDrawCapture);
    }

    @Override
    protected void onDetachedFromWindow() {
        getViewTreeObserver().removeOnPreDrawListener(preDrawCapture);
        super.onDetachedFromWindow();
    }

    private void capture() {
        View root = getRootView();
        if (root == null || root == this || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        int width = Math.max(1, getWidth() / DOWNSAMPLE);
        int height = Math.max(1, getHeight() / DOWNSAMPLE);
        if (bitmap == null || bitmap.getWidth() != width || bitmap.getHeight() != height) {
            bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        }
        bitmap.eraseColor(0);
        int[] rootLocation = new int[2];
        int[] location = new int[2];
        root.getLocationInWindow(rootLocation);
        getLocationInWindow(location);
        Canvas capture = new Canvas(bitmap);
        capture.scale(1f / DOWNSAMPLE, 1f / DOWNSAMPLE);
        capture.translate(rootLocation[0] - location[0], rootLocation[1] - location[1]);
        capturing = true;
        try {
            root.draw(capture);
        } finally {
            capturing = false;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (!capturing && bitmap != null) {
            drawBlurredBitmap(canvas, bitmap, overlayColor);
        }
    }

    /** Draws the softened bitmap over the whole view, then the overlay colour. */
    public void drawBlurredBitmap(Canvas canvas, Bitmap blurredBitmap, int overlayColor) {
        if (blurredBitmap != null) {
            source.set(0, 0, blurredBitmap.getWidth(), blurredBitmap.getHeight());
            target.set(0, 0, getWidth(), getHeight());
            canvas.drawBitmap(blurredBitmap, source, target, null);
        }
        canvas.drawColor(overlayColor);
    }
}
