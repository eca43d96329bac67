/*
 * The app's round action button, which hands its drawing and show and hide work to
 * FloatingActionButtonImpl, passing it the button and a ShadowDelegate through which it sets the
 * background. The constructor sets the tint, elevation and an oval outline that clips the content,
 * and a later tint change goes to the impl. Listeners given to show are wrapped so that only
 * onShown reaches them. The click listener is kept so that clicks on other views can be forwarded
 * to it, and measuring gives a square of the chosen size plus shadowPadding on each side.
 */
package co.sylavik.app.ui.views;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Outline;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.ImageButton;

/**
 * The app's round action button: a tinted oval with a ripple that rises when pressed (drawn by
 * FloatingActionButtonImpl), in a normal or a mini size.
 */
public class FloatingActionButton extends ImageButton {

    public static final int SIZE_NORMAL = 0;
    public static final int SIZE_MINI = 1;

    /** Gives the impl access to the button's background. */
    public final class ShadowDelegate implements SearchListener {
        /**
         * The outer button, reachable by whoever holds the delegate.
         */
        public final FloatingActionButton fab = FloatingActionButton.this;

        public void setBackgroundDrawable(Drawable background) {
            FloatingActionButton.super.setBackground(background);
        }
    }

    /** Told when a show has ended. */
    public abstract static class OnVisibilityChangedListener {
        public void onShown() {
        }
    }

    public final Rect shadowPadding = new Rect();
    public int contentPadding;
    private int size = SIZE_NORMAL;
    private OnClickListener clickListener;
    private final FloatingActionButtonImpl impl;

    public FloatingActionButton(Context context) {
        this(context, null);
    }

    public FloatingActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        impl = new FloatingActionButtonImpl(this, new ShadowDelegate());
        // Rounded to whole pixels by dp: at density 1.5, 16 becomes 24 px.
        contentPadding = dp(16);
        // A backgroundTint from the layout attributes wins, and the theme accent is used only when
        // none is set.
        ColorStateList tint = getBackgroundTintList() != null ? getBackgroundTintList()
                : ColorStateList.valueOf(context.getColor(co.sylavik.app.R.color.theme_color_accent));
        impl.setBackground(tint, PorterDuff.Mode.SRC_IN, context.getColor(co.sylavik.app.R.color.black_12pc), 0);
        impl.setElevation(getResources().getDimension(co.sylavik.app.R.dimen.fab_elevation));
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                // The oval spans the whole view, so with setClipToOutline the content is cut to a
                // circle or ellipse.
                outline.setOval(0, 0, view.getWidth(), view.getHeight());
            }
        });
        setClipToOutline(true);
    }

    private int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }

    public void show(boolean animated) {
        impl.show(animated, null);
    }

    public void hide(boolean animated) {
        impl.hide(animated, null);
    }

    public void show(boolean animated, OnVisibilityChangedListener listener) {
        impl.show(animated, callback(listener));
    }

    private FloatingActionButtonImpl.VisibilityCallback callback(final OnVisibilityChangedListener listener) {
        // A null listener gives a null callback, the same as show(animated) without a listener.
        if (listener == null) {
            return null;
        }
        // Only onShown is forwarded, because OnVisibilityChangedListener has no hidden event.
        return new FloatingActionButtonImpl.VisibilityCallback() {
            @Override
            public void onShown() {
                listener.onShown();
            }

            @Override
            public void onHidden() {
            }
        };
    }

    /** A touch on the button's label went down: the button shows itself pressed. */
    public void onActionDown() {
        setPressed(true);
    }

    /** The touch on the label ended. */
    public void onActionUp() {
        setPressed(false);
    }

    /** SIZE_NORMAL (56dp) or SIZE_MINI (40dp). */
    public void setSize(int size) {
        // Layout is requested only on a real change of size.
        if (this.size != size) {
            this.size = size;
            requestLayout();
        }
    }

    /** A picture that fills the whole button instead of an icon in its middle. */
    public void setFullImageDrawable(Drawable drawable) {
        // With CENTER_CROP and zero padding the picture covers the whole button, and the oval clip
        // then rounds it.
        setScaleType(ScaleType.CENTER_CROP);
        setPadding(0, 0, 0, 0);
        setImageDrawable(drawable);
    }

    @Override
    public void setBackgroundTintList(ColorStateList tint) {
        // impl is assigned only after super(context, attrs) returns, so a call made before then
        // goes to the platform's own tint.
        if (impl == null) {
            super.setBackgroundTintList(tint);
            return;
        }
        impl.setBackground(tint, PorterDuff.Mode.SRC_IN, getContext().getColor(co.sylavik.app.R.color.black_12pc), 0);
    }

    @Override
    public void setOnClickListener(OnClickListener listener) {
        // Kept in a field because View offers no getter for its click listener, and handleClick
        // needs it.
        clickListener = listener;
        super.setOnClickListener(listener);
    }

    public OnClickListener getOnClickListener() {
        return clickListener;
    }

    /** Hands a click on another view (such as the button's label) to the button's own listener. */
    public static void handleClick(FloatingActionButton fab, View view) {
        if (fab.clickListener != null) {
            // The button itself is passed as the clicked view, so the listener sees the same
            // source as a direct tap.
            fab.clickListener.onClick(fab);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // For example, SIZE_MINI at density 3 asks for 120 px, but an exact width spec of 100
        // makes side 100; the smaller side keeps the button square.
        int diameter = dp(size == SIZE_MINI ? 40 : 56);
        int side = Math.min(resolveSize(diameter, widthMeasureSpec), resolveSize(diameter, heightMeasureSpec));
        setMeasuredDimension(side + shadowPadding.left + shadowPadding.right, side + shadowPadding.top + shadowPadding.bottom);
    }
}
