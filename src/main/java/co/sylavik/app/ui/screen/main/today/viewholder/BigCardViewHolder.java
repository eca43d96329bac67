/*
 * Renders a lifecycle card whose title, subtitle, media, colour, call to action and pulse all come
 * from the item's LifecycleCardConfig. bind shows a Lottie animation or an image depending on the
 * config's lottie URL. On the image path, when neither the tag nor the config colour allows a
 * tint, the holder itself becomes the Picasso callback. onSuccess or onError then works out a card
 * colour and stores it as a hex string in the item's tag, which applyCardColor reads before the
 * config colour. The pulse on the detail container is kept in animatorSet, and each bind and each
 * CTA tap stop it before anything new starts.
 */
package co.sylavik.app.ui.screen.main.today.viewholder;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.compose.ui.platform.b2_2;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.sylavik.app.R;
import co.sylavik.app.ui.views.CircularPulsingDrawable;
import co.sylavik.app.ui.views.ViewUtils;
import co.sylavik.shared.Ln;
import co.sylavik.shared.config.challenge.picture.ChallengePictureProvider;
import co.sylavik.shared.data.Card;
import co.sylavik.shared.ruleengine.data.LifecycleCardConfig;

import com.airbnb.lottie.LottieAnimationView;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import cardanim.PulseListener;
import compat.ContextCompatHelper;
import feed2.LifecycleCardItem2;
import com.squareup.picasso.Callback;
import interpolator.PulseInterpolator;
import lottie.LottieLoadListener;
import app.lottie.LottieRequest;
import media.LottieLoader;
import palette.ColorPalette;
import palette.PaletteTarget;
import app.storage.UserStorage;
import app.today2.TodayViewBase;
import app.ui.shared.ColorUtils;
import uiutils.PicassoHelper;
import app.ui.shared.TextFormatter;

import java.util.Optional;

public class BigCardViewHolder extends BaseViewHolder<LifecycleCardItem2> implements Callback {

    @BindView(R.id.cardView)
    CardView cardView;

    @BindView(R.id.cardContentContainer)
    View cardContentContainer;

    @BindView(R.id.cardTitle)
    TextView cardTitle;

    @BindView(R.id.cardText)
    TextView cardText;

    @BindView(R.id.cardImage)
    ImageView cardImage;

    @BindView(R.id.lottieAnimationView)
    LottieAnimationView lottieAnimationView;

    @BindView(R.id.cardDetailContainer)
    View cardDetailContainer;

    @BindView(R.id.ctaButton)
    Button ctaButton;

    public final Picasso picasso;
    /**
     * Supplies the picture that replaces {{CHALLENGE_PICTURE}} in image URLs.
     */
    public final ChallengePictureProvider pictureProvider;
    public final UserStorage user;
    public final LottieLoader lottieLoader;

    /**
     * The pulse animation started by the current bind, or null. It is cleared in checkNews and
     * before each bind, so a recycled holder does not keep pulsing the previous card's drawable.
     */
    public AnimatorSet animatorSet;

    public BigCardViewHolder(ViewGroup parent, Picasso picasso, LottieLoader lottieLoader, ChallengePictureProvider pictureProvider, UserStorage user, TodayViewBase listener) {
        super(parent, R.layout.card_lifecycle_big, listener);
        this.picasso = picasso;
        this.user = user;
        this.lottieLoader = lottieLoader;
        this.pictureProvider = pictureProvider;
        ButterKnife.a(itemView, this);
    }

    @OnClick(R.id.ctaButton)
    public void checkNews() {

        // Listeners are removed before cancel, so PulseListener gets no cancel or end callback
        // from this stop.
        if (animatorSet != null) {
            animatorSet.removeAllListeners();
            animatorSet.cancel();
            animatorSet = null;
        }

        final Optional<LifecycleCardItem2> item = getItem();
        // Nothing happens when the adapter is detached or has no item at this position.
        item.ifPresent(listener::onReviewCardClicked);
    }

    @Override
    public final void animateContent(int startDelay) {
        // Only the title and the text are staggered. The media and the CTA appear without this
        // animation.
        fadeSlideIn(cardTitle, 200 + startDelay, null);
        fadeSlideIn(cardText, 400 + startDelay, null);
    }

    @Override
    public final void bind(final LifecycleCardItem2 lifecycleCard) {
        super.bind(lifecycleCard);

        final LifecycleCardConfig config = lifecycleCard.config;
        final String lottieUrl = config.getLottieUrl();

        // Lottie Animation or image
        final boolean hasLottie = !b2_2.v0(lottieUrl);
        // The Lottie view and the image are never shown together. The image view's pending Picasso
        // request is cancelled so an older load cannot land in the hidden view.
        if (hasLottie) {
            lottieAnimationView.setVisibility(View.VISIBLE);
            cardImage.setVisibility(View.GONE);
            picasso.cancelRequest(cardImage);
            LottieRequest request = lottieLoader.load(lottieUrl, false);
            request.loadInto(lottieAnimationView, new LottieLoadListener(request));
        } else {
            lottieAnimationView.setVisibility(View.GONE);
            cardImage.setVisibility(View.VISIBLE);
        }

        // Content
        final String title = config.getTitle();
        // Each {{NAME}} in the title is replaced with the user's display name before formatting.
        // Otherwise the text is cleared so a recycled holder shows nothing from its last card.
        if (!b2_2.v0(title)) {
            cardTitle.setText(TextFormatter.format(title.replace("{{NAME}}", user.getDisplayName())));
        } else {
            cardTitle.setText("");
        }

        final String subtitle = config.getSubtitle();
        if (!b2_2.v0(subtitle)) {
            cardText.setText(TextFormatter.format(subtitle.replace("{{NAME}}", user.getDisplayName())));
        } else {
            cardText.setText("");
        }

        // Show image if we have no animation
        if (hasLottie) {
            // With an animation there is no image to sample, so the colour comes only from the tag
            // or from the config.
            applyCardColor(lifecycleCard);
        } else {
            String imageUrl = config.getImage();
            // When the URL contains {{CHALLENGE_PICTURE}}, the provider's picture is put in its
            // place. A null URL skips this and goes to Picasso unchanged.
            if (imageUrl != null && imageUrl.contains("{{CHALLENGE_PICTURE}}")) {
                final String challengePicture = pictureProvider.getPicture();
                imageUrl = imageUrl.replace("{{CHALLENGE_PICTURE}}", challengePicture);
            }

            RequestCreator imageRequest;
            final boolean applyCardTint = !b2_2.v0(lifecycleCard.tag) || !b2_2.v0(config.getColor());
            // The colour is applied before the load starts, so the card is tinted without waiting
            // for the image, and this load passes no callback.
            if (applyCardTint) {
                applyCardColor(lifecycleCard);
                imageRequest = picasso.load(imageUrl);
                imageRequest.d = true;
                imageRequest.b.a(80);
                imageRequest.into(cardImage, null);
            } else {

                // In case there is no stored color and no color information
                // in the config, use the image as a background and extract
                // a palette color.
                imageRequest = picasso.load(imageUrl);
                imageRequest.d = true;
                imageRequest.b.a(80);
                // Only this branch adds PicassoHelper.transformation and passes this holder as the
                // callback, which leads to onSuccess or onError.
                imageRequest.s(PicassoHelper.transformation);
                imageRequest.into(cardImage, this);
            }
        }

        // Hide the CTA when it has no text
        if (!b2_2.v0(config.getCta())) {
            ctaButton.setText(config.getCta());
            ctaButton.setVisibility(View.VISIBLE);
        } else {
            ctaButton.setVisibility(View.GONE);
        }

        // A pulse left from an earlier bind is ended with its listeners removed first, so its
        // drawable gets no end callback.
        if (animatorSet != null) {
            animatorSet.removeAllListeners();
            animatorSet.end();
            animatorSet = null;
        }

        // The card pulses only when the config asks for it and the entity's isOpenColumn flag is
        // false.
        if (config.shouldPulse() && !lifecycleCard.entity.get(Card.isOpenColumn)) {

            int strokeColor = ContextCompatHelper.getColor(cardDetailContainer.getContext(), R.color.white);
            CircularPulsingDrawable drawable = new CircularPulsingDrawable(10, strokeColor);
            cardDetailContainer.setBackground(drawable);

            // The ring scales from 0 to 3 over 500 ms, then its opacity falls from 10 to 0 over
            // 400 ms. Played in sequence after a 2000 ms delay, one cycle ends about 2.9 s after
            // bind.
            ObjectAnimator animator = ObjectAnimator.ofFloat(drawable, "circleScale", 0f, 3f).setDuration(500);
            animator.setInterpolator(new PulseInterpolator());

            final ObjectAnimator objectAnimator = ObjectAnimator.ofInt(drawable, "opacity", 10, 0);
            objectAnimator.setInterpolator(new PulseInterpolator());
            objectAnimator.setDuration(400);

            ObjectAnimator[] animators = new ObjectAnimator[]{animator, objectAnimator};
            animatorSet = new AnimatorSet();
            animatorSet.playSequentially(animators);
            animatorSet.setStartDelay(2000);
            animatorSet.start();
            animatorSet.addListener(new PulseListener(drawable));
        }

        // Runs last so that the alpha, position and text visibility changed by hideContent or
        // animateRemove are restored.
        showContent();
    }

    @Override
    public final void hideContent() {
        super.hideContent();
        cardTitle.setVisibility(View.INVISIBLE);
        cardText.setVisibility(View.INVISIBLE);
    }

    @Override
    public final void showContent() {
        super.showContent();
        cardTitle.setVisibility(View.VISIBLE);
        cardText.setVisibility(View.VISIBLE);
    }

    @Override
    public final boolean canDismiss() {
        return true;
    }

    @Override
    public final boolean canSwipe() {
        return true;
    }

    @Override
    public final void onSuccess() {

        // The item is looked up again from the adapter, and nothing changes when it is absent.
        Optional<LifecycleCardItem2> itemOptional = getItem();

        if (itemOptional.isPresent()) {

            // Extract a palette color from the loaded image
            final Bitmap cardBitmap = ((BitmapDrawable) cardImage.getDrawable()).getBitmap();
            int cardColor = 0;

            final ColorPalette palette = PicassoHelper.paletteCache.get(cardBitmap);
            ColorPalette.ColorSwatch swatch = null;
            try {
                if (palette != null) {
                    // The targets are tried in order: vibrant, dark vibrant, light vibrant, then
                    // muted, dark muted and light muted. The first swatch found is used.
                    swatch = palette.swatchFor(PaletteTarget.VIBRANT);
                    if (swatch == null) {
                        swatch = palette.swatchFor(PaletteTarget.DARK_VIBRANT);
                    }
                    if (swatch == null) {
                        swatch = palette.swatchFor(PaletteTarget.LIGHT_VIBRANT);
                    }
                    if (swatch == null) {
                        swatch = palette.swatchFor(PaletteTarget.MUTED);
                    }
                    if (swatch == null) {
                        swatch = palette.swatchFor(PaletteTarget.DARK_MUTED);
                    }
                    if (swatch == null) {
                        swatch = palette.swatchFor(PaletteTarget.LIGHT_MUTED);
                    }
                }
            } catch (Exception exception) {
                // A failure is logged and handled as if there were no swatch, so the card falls
                // back to amaranth.
                Ln.e("BigCardViewHolder", exception, "Failed to getSwatch from palette: " + exception.getMessage());
            }

            if (swatch != null) {
                cardColor = swatch.rgb;
            } else {
                // In case the palette extraction failed we set amaranth as the card color
                cardColor = ContextCompatHelper.getColor(cardContentContainer.getContext(), R.color.amaranth);
            }

            // apply the new obtained or default color to the card and cta
            itemOptional.get().tag = ColorUtils.toHexString(cardColor);
            // The hex colour has just been stored in the item's tag, where applyCardColor can read
            // it on a later bind.
            cardContentContainer.setBackground(new ColorDrawable(cardColor));
            // Each text colour is chosen against the background from two candidates. The title
            // uses black at 54% or white at 90%, and the body uses black at 54% or white at 87%.
            cardTitle.setTextColor(ColorUtils.pickTextColor(cardColor, ContextCompatHelper.getColor(cardContentContainer.getContext(), R.color.black_54pc), ContextCompatHelper.getColor(cardContentContainer.getContext(), R.color.white_90pc)));
            cardText.setTextColor(ColorUtils.pickTextColor(cardColor, ContextCompatHelper.getColor(cardContentContainer.getContext(), R.color.black_54pc), ContextCompatHelper.getColor(cardContentContainer.getContext(), R.color.white_87pc)));
            // Update the cta button
            tintCta(cardColor);
        }
    }

    @Override
    public final void onError(Exception exception) {

        Optional<LifecycleCardItem2> itemOptional = getItem();

        if (itemOptional.isPresent()) {

            // When the image failed to load we set amaranth as the card color
            int cardColor = ContextCompatHelper.getColor(cardContentContainer.getContext(), R.color.amaranth);
            // The fallback colour is kept in the tag in the same way as a sampled colour.
            itemOptional.get().tag = ColorUtils.toHexString(cardColor);
            cardContentContainer.setBackground(new ColorDrawable(cardColor));
            cardTitle.setTextColor(ColorUtils.pickTextColor(cardColor, ContextCompatHelper.getColor(cardContentContainer.getContext(), R.color.black_54pc), ContextCompatHelper.getColor(cardContentContainer.getContext(), R.color.white_90pc)));
            cardText.setTextColor(ColorUtils.pickTextColor(cardColor, ContextCompatHelper.getColor(cardContentContainer.getContext(), R.color.black_54pc), ContextCompatHelper.getColor(cardContentContainer.getContext(), R.color.white_87pc)));
            tintCta(cardColor);
        }

    }

    public final void tintCta(int currentColor) {
        ctaButton.setTextColor(currentColor);
        // The button text takes the card colour on a white button background. On an opaque white
        // card (0xFFFFFFFF) the background becomes lipstick red instead, so the white text stays
        // visible.
        final int background = currentColor == 0xFFFFFFFF ? ContextCompatHelper.getColor(cardContentContainer.getContext(), R.color.lipstick_red) : ContextCompatHelper.getColor(cardContentContainer.getContext(), android.R.color.white);
        ViewUtils.setTintColor(background, ctaButton);
    }

    public final void applyCardColor(LifecycleCardItem2 lifecycleCard) {

        int cardColor;
        final String cardTag = lifecycleCard.tag;
        final LifecycleCardConfig config = lifecycleCard.config;

        // The item's stored tag wins over the config colour. Both are parsed by
        // ColorUtils.parseColor with 0 as its first argument.
        if (!b2_2.v0(cardTag)) {
            cardColor = ColorUtils.parseColor(0,cardTag);
        } else {
            cardColor = ColorUtils.parseColor(0, config.getColor());
        }

        cardContentContainer.setBackground(new ColorDrawable(cardColor));
        cardTitle.setTextColor(ColorUtils.pickTextColor(cardColor, ContextCompatHelper.getColor(cardContentContainer.getContext(), R.color.black_54pc), ContextCompatHelper.getColor(cardContentContainer.getContext(), R.color.white_90pc)));
        cardText.setTextColor(ColorUtils.pickTextColor(cardColor, ContextCompatHelper.getColor(cardContentContainer.getContext(), R.color.black_54pc), ContextCompatHelper.getColor(cardContentContainer.getContext(), R.color.white_87pc)));
        tintCta(cardColor);
    }
}
