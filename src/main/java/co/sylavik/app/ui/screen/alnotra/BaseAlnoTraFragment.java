/*
 * Base for the screens of a step-by-step wizard hosted by AlnoTraActivity. setupActivity copies
 * identifiers and colours from the activity and derives a lighter card colour and a
 * dark-background flag. onViewCreated then hands these values to setupViews, which applies
 * backgroundColor, runs an action on the background image view and tints the call-to-action
 * through AlnoTraAction kind 0. Subclasses opt into the background image and the CTA by overriding
 * getBackgroundImageView and getCtaViewsHolder, which return null by default. Each subclass must
 * also supply a toolbar, which setupToolbar installs as the support action bar.
 */
package co.sylavik.app.ui.screen.alnotra;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.compose.ui.platform.b2_2;
import androidx.databinding.ViewDataBinding;

import app.analytics.AnalyticsEvent;
import app.base.BaseBindingFragment;
import app.today3.ActionConsumer;
import app.ui.shared.ColorUtils;
import app.ui.shared.KeyboardUtils;

import androidx.appcompat.app.ActionBar;

import co.sylavik.shared.Ln;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.squareup.picasso.RequestCreator;

import functional.Consumer2;

import l4.DimensionUtils;

import java.util.Objects;

public abstract class BaseAlnoTraFragment<T extends ViewDataBinding> extends BaseBindingFragment<T, AlnoTraActivity> {

    public static final int DEFAULT_INDEX = 0;
    public String challengeUid;
    public String challengeTitle;
    public String backgroundImage;
    public int ctaColor;
    public int backgroundColor;
    public int cardBackgroundColor;
    public boolean isDarkBackground;

    public abstract Toolbar getToolbar();

    @Override
    public final void onPrepareView() {
    }

    /**
     * Null means the screen has no CTA. disableCta then only logs a warning, enableCta and the
     * default resetCta throw IllegalStateException, and setupViews skips the tinting.
     */
    public CtaViewsHolder getCtaViewsHolder() {
        return null;
    }

    public final void disableCta() {
        if (getCtaViewsHolder() == null) {
            Ln.w(getScreenName(), "Fragment is must override getCTAViewsHolder() method");
            return;
        }
        getCtaViewsHolder().ctaButton.setEnabled(false);
    }

    public final void enableCta() {
        if (getCtaViewsHolder() == null) {
            throw new IllegalStateException("Fragment is must override getCTAViewsHolder() method");
        }
        getCtaViewsHolder().ctaButton.setEnabled(true);
    }

    public void resetCta() {
        enableCta();
    }

    public ImageView getBackgroundImageView() {
        return null;
    }

    @Override
    public void setupActivity(AlnoTraActivity activity) {
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        KeyboardUtils.hideKeyboard(activity);

        // setupViews and onViewBound read these copies later. Until this runs, the colour ints are
        // 0 (fully transparent) and backgroundImage is null.
        this.challengeUid = activity.challengeUid;
        this.challengeTitle = activity.challengeTitle;
        this.backgroundImage = activity.backgroundImage;
        this.ctaColor = activity.ctaColor;
        this.backgroundColor = activity.backgroundColor;

        // Card background is the background color with its lightness raised slightly.
        float[] hslCardBackground = new float[3];
        DimensionUtils.colorToHsl(hslCardBackground, backgroundColor);
        // Lightness sits at index 2 and is capped at 0.98, so the card never reaches 1.0, which is
        // white. A background at 0.30 gives a card at 0.40, while one at 0.95 gives 0.98 instead
        // of 1.05.
        hslCardBackground[2] = Math.min(hslCardBackground[2] + 0.1F, 0.98F);
        cardBackgroundColor = DimensionUtils.hslToColor(hslCardBackground);

        isDarkBackground = ColorUtils.getBrightness(backgroundColor) == ColorUtils.Brightness.DARK;
    }

    /** Moves the host wizard on to its next step (ProfileSetupFragment, ChallengeContractFragment and their listeners). */
    public void goToNextStep() {
        getHostActivity().goToNextStep();
    }

    /**
     * Throws NullPointerException when the activity has no support action bar, so callers rely on
     * setupToolbar having installed the toolbar first.
     */
    public final ActionBar getSupportActionBarNonNull() {
        return Objects.requireNonNull(((AppCompatActivity) requireActivity())
                .getSupportActionBar());
    }

    /**
     * Overrides must call super first, as ChooseDaysFragment does, or the background colour, the
     * image action and the CTA tint are not applied.
     */
    public void setupViews(T binding, boolean isDarkBackground) {
        binding.h.setBackgroundColor(backgroundColor);
        ImageView backgroundImageView = getBackgroundImageView();
        Consumer2 backgroundImageAction = new ActionConsumer(this, 5);
        if (backgroundImageView != null) {
            backgroundImageAction.accept(backgroundImageView);
        }
        CtaViewsHolder ctaViewsHolder = getCtaViewsHolder();
        // Kind 0 reads cardBackgroundColor and ctaColor from this fragment, so setupActivity must
        // already have set them.
        Consumer2 ctaAction = new AlnoTraAction(this, 0);
        if (ctaViewsHolder != null) {
            ctaAction.accept(ctaViewsHolder);
        }
    }

    @Override
    public void onViewBound(T binding, Bundle savedInstanceState) {
        setupToolbar(binding.h);
        ImageView backgroundImageView = getBackgroundImageView();
        if (backgroundImageView != null) {
            AlnoTraActivity activity = getHostActivity();
            if (activity != null) {
                // Runs only when a subclass supplies an image view and the host is present. It
                // uses the host's Picasso instance, full ARGB_8888 decoding and no completion
                // callback.
                RequestCreator requestCreator = activity.picasso.load(backgroundImage);
                requestCreator.config(Bitmap.Config.ARGB_8888);
                requestCreator.into(backgroundImageView, null);
            }
        }
    }

    public void setupToolbar(View rootView) {
        AppCompatActivity appCompatActivity = (AppCompatActivity) requireActivity();
        rootView.setFitsSystemWindows(true);
        // Must come before the three action-bar calls, because getSupportActionBarNonNull reads
        // the bar this call installs.
        appCompatActivity.setSupportActionBar(getToolbar());
        getSupportActionBarNonNull().w(b2_2.W(""));
        getSupportActionBarNonNull().n(true);
        getSupportActionBarNonNull().o(true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupViews(binding, isDarkBackground);
    }

    @Override
    public final void trackScreenOpen() {
        final AlnoTraActivity alnoTraActivity = getHostActivity();
        // No event is sent without a host, because the Type parameter needs the activity's
        // isSolneZo flag: "Live" when true, "Regular" otherwise.
        if (alnoTraActivity == null) return;
        AnalyticsEvent.track("Screen Open", new AnalyticsEvent.EventParams("Category", "Challenges Feature",
                "Screen", getScreenName(),
                "Type", alnoTraActivity.isSolneZo ? "Live" : "Regular"), true);
    }

    /**
     * Pairs the card and button that AlnoTraAction kind 0 styles and that disableCta and enableCta
     * toggle.
     */
    public static final class CtaViewsHolder {
        public final CardView cardView;
        public final MaterialButton ctaButton;

        public CtaViewsHolder(MaterialCardView cardView, MaterialButton ctaButton) {
            this.cardView = cardView;
            this.ctaButton = ctaButton;
        }
    }
}
