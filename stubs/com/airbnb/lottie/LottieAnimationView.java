// Stand-in for Lottie's LottieAnimationView (the library ships as an AAR): an ImageView that holds its
// composition, progress and playing state in a LottieDrawable (h10.x_2); no animation is rendered.
// Shipped-build names: g the drawable, k play when shown, l cache compositions, j() play, f() cancel,
// k(json, key) set the animation from JSON, n the composition-loaded listeners, d(listener) adds one.
package com.airbnb.lottie;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class LottieAnimationView extends ImageView {
    public final h10.x_2 g = new h10.x_2();
    public boolean k;
    public boolean l = true;

    public LottieAnimationView(Context context) {
        super(context);
        setImageDrawable(g);
    }

    public LottieAnimationView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /** Sets the animation a layout names with app:lottie_rawRes. */
    public LottieAnimationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setImageDrawable(g);
        for (int i = 0; attrs != null && i < attrs.getAttributeCount(); i++) {
            if ("lottie_rawRes".equals(attrs.getAttributeName(i))) {
                setAnimation(attrs.getAttributeResourceValue(i, 0));
            }
        }
    }

    public final java.util.Set<media.ResumeListener> n = new java.util.HashSet<>();

    public void setComposition(h10.e_2 composition) {
        if (g.l(composition)) {
            setImageDrawable(null);
            setImageDrawable(g);
            for (media.ResumeListener listener : new java.util.ArrayList<>(n)) {
                listener.onFinished(new media.ResumeEvent());
            }
        }
    }

    /** Adds a composition-loaded listener; told at once when a composition is already set. */
    public boolean d(media.ResumeListener listener) {
        if (g.composition != null) {
            listener.onFinished(new media.ResumeEvent());
        }
        return n.add(listener);
    }

    public h10.e_2 getComposition() {
        return g.composition;
    }

    public void k(String json, String cacheKey) {
        LottieCompositionFactory.fromJsonString(json, cacheKey).addListener(this::setComposition);
    }

    /** Sets the animation from a raw resource holding the animation's JSON (cached by its id). */
    public void setAnimation(int rawRes) {
        try (java.io.InputStream in = getResources().openRawResource(rawRes)) {
            java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            k(new String(out.toByteArray(), java.nio.charset.StandardCharsets.UTF_8), "rawRes_" + rawRes);
        } catch (java.io.IOException e) {
            throw new IllegalStateException("Unable to read animation resource " + rawRes, e);
        }
    }

    /** Sets the animation from an asset file holding the animation's JSON (cached by its name). */
    public void setAnimation(String assetName) {
        try (java.io.InputStream in = getContext().getAssets().open(assetName)) {
            java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            k(new String(out.toByteArray(), java.nio.charset.StandardCharsets.UTF_8), assetName);
        } catch (java.io.IOException e) {
            throw new IllegalStateException("Unable to read animation asset " + assetName, e);
        }
    }

    public void j() {
        if (isShown()) {
            g.i();
        } else {
            k = true;
        }
    }

    public void playAnimation() {
        j();
    }

    /** The last frame played: the limit q set, else the composition's end frame (0 without one). */
    public float getMaxFrame() {
        if (g.maxFrame >= 0) {
            return g.maxFrame;
        }
        return g.composition == null ? 0f : g.composition.endFrame;
    }

    /** Play, under the other name the app's code calls it by. */
    public void E() {
        j();
    }

    public void f() {
        k = false;
        g.h();
    }

    public void cancelAnimation() {
        f();
    }

    public boolean isAnimating() {
        return g.playing;
    }

    public void setProgress(float progress) {
        g.progress = progress;
    }

    public float getProgress() {
        return g.progress;
    }

    public void setMaxProgress(float maxProgress) {
        g.maxProgress = maxProgress;
    }

    /** The frame the progress stands at in the composition (0 without one). */
    public int getFrame() {
        h10.e_2 composition = g.composition;
        if (composition == null) {
            return 0;
        }
        return (int) (composition.startFrame + g.progress * (composition.endFrame - composition.startFrame));
    }

    public void addAnimatorUpdateListener(android.animation.ValueAnimator.AnimatorUpdateListener listener) {
        g.updateListeners.add(listener);
    }

    public void setRepeatCount(int count) {
        g.repeatCount = count;
    }

    public int getRepeatCount() {
        return g.repeatCount;
    }

    /** Listens to the drawable's animator (start, end, repeat of the animation). */
    public void addAnimatorListener(android.animation.Animator.AnimatorListener listener) {
        g.d.addListener(listener);
    }

    @Override
    protected void onVisibilityChanged(android.view.View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        if (g == null) {
            return;
        }
        if (isShown()) {
            if (k) {
                k = false;
                g.i();
            }
        } else if (g.playing) {
            g.h();
            k = true;
        }
    }
}
