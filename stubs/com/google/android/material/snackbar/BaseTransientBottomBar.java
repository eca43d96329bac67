// Stand-in for com.google.android.material.snackbar.BaseTransientBottomBar: a bar added at the bottom
// of a parent view, removed after its duration or when dismissed, telling its callbacks. The app
// also calls b (dismiss with an event) and d (is shown) by their shrunk names.
package com.google.android.material.snackbar;

import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;

public abstract class BaseTransientBottomBar<B extends BaseTransientBottomBar<B>> {
    public static final int LENGTH_INDEFINITE = -2;
    public static final int LENGTH_SHORT = -1;
    public static final int LENGTH_LONG = 0;

    public abstract static class BaseCallback<B> {
        public static final int DISMISS_EVENT_SWIPE = 0;
        public static final int DISMISS_EVENT_ACTION = 1;
        public static final int DISMISS_EVENT_TIMEOUT = 2;
        public static final int DISMISS_EVENT_MANUAL = 3;
        public static final int DISMISS_EVENT_CONSECUTIVE = 4;

        public void onDismissed(B transientBottomBar, int event) {
        }

        public void onShown(B transientBottomBar) {
        }
    }

    private final ViewGroup targetParent;
    protected final View view;
    private int duration;
    private boolean shown;
    private final ArrayList<BaseCallback<B>> callbacks = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable timeout = () -> dispatchDismiss(BaseCallback.DISMISS_EVENT_TIMEOUT);
    public static final int ANIMATION_MODE_SLIDE = 0;
    public static final int ANIMATION_MODE_FADE = 1;
    private View anchorView;
    private int animationMode = ANIMATION_MODE_SLIDE;

    protected BaseTransientBottomBar(ViewGroup parent, View content) {
        this.targetParent = parent;
        this.view = content;
    }

    public View getView() {
        return view;
    }

    @SuppressWarnings("unchecked")
    public B setDuration(int duration) {
        this.duration = duration;
        return (B) this;
    }

    public int getDuration() {
        return duration;
    }

    /** The bar is shown just above this view (e.g. a bottom navigation) instead of at the parent's bottom. */
    @SuppressWarnings("unchecked")
    public B setAnchorView(View anchor) {
        this.anchorView = anchor;
        return (B) this;
    }

    /** ANIMATION_MODE_FADE fades the bar in when shown; ANIMATION_MODE_SLIDE shows it at once. */
    @SuppressWarnings("unchecked")
    public B setAnimationMode(int mode) {
        this.animationMode = mode;
        return (B) this;
    }

    @SuppressWarnings("unchecked")
    public B addCallback(BaseCallback<B> callback) {
        if (callback != null) {
            callbacks.add(callback);
        }
        return (B) this;
    }

    @SuppressWarnings("unchecked")
    public B removeCallback(BaseCallback<B> callback) {
        callbacks.remove(callback);
        return (B) this;
    }

    /**
     * No queue is kept, so several bars can be shown at once, while Material's Snackbar shows one
     * at a time and dismisses the earlier one with DISMISS_EVENT_CONSECUTIVE. Only a FrameLayout
     * parent gets bottom gravity and the anchor's height as a margin, so a CoordinatorLayout
     * parent gets neither. Material also places the bar above its anchor under a
     * CoordinatorLayout.
     */
    @SuppressWarnings("unchecked")
    public void show() {
        if (shown) {
            return;
        }
        shown = true;
        if (view.getParent() == null) {
            ViewGroup.LayoutParams lp = targetParent instanceof FrameLayout
                    ? new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM)
                    : new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            if (anchorView != null && lp instanceof FrameLayout.LayoutParams) {
                ((FrameLayout.LayoutParams) lp).bottomMargin = anchorView.getHeight();
            }
            targetParent.addView(view, lp);
        }
        if (animationMode == ANIMATION_MODE_FADE) {
            view.setAlpha(0f);
            view.animate().alpha(1f);
        }
        for (BaseCallback<B> c : new ArrayList<>(callbacks)) {
            c.onShown((B) this);
        }
        if (duration != LENGTH_INDEFINITE) {
            handler.postDelayed(timeout, duration == LENGTH_SHORT ? 1500 : duration == LENGTH_LONG ? 2750 : duration);
        }
    }

    public void dismiss() {
        dispatchDismiss(BaseCallback.DISMISS_EVENT_MANUAL);
    }

    public boolean isShown() {
        return shown;
    }

    /** isShown under its shrunk name. */
    public boolean d() {
        return isShown();
    }

    /** Dismisses with the given event (the shrunk name of dispatchDismiss). */
    public void b(int event) {
        dispatchDismiss(event);
    }

    /**
     * Removes the view and calls onDismissed at once with no exit animation, while Material
     * animates the bar out first. Nothing here dismisses the bar by swipe.
     */
    @SuppressWarnings("unchecked")
    protected void dispatchDismiss(int event) {
        if (!shown) {
            return;
        }
        shown = false;
        handler.removeCallbacks(timeout);
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        for (BaseCallback<B> c : new ArrayList<>(callbacks)) {
            c.onDismissed((B) this, event);
        }
    }
}
