/*
 * Shows a configurable lifecycle card. bind takes the title, subtitle, call-to-action text and
 * optional CTA color from the item's LifecycleCardConfig, replacing {{NAME}} with the display
 * name. The CTA color decides between a flat and a raised button, and useRaisedButton records that
 * choice so animateContent, hideContent and showContent act on the button actually shown. A tap
 * reaches the listener as a review-card click through checkNews. After a swipe, onSwipeFinished
 * removes the click handlers and runs the congratulation reveal; showContent hides those reveal
 * views again on the next bind.
 */
package co.sylavik.app.ui.screen.main.today.viewholder;

import android.content.res.ColorStateList;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.compose.ui.platform.b2_2;
import androidx.core.view.ViewCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.ui.today.TodayAnimatorListener;

import co.sylavik.app.R;
import co.sylavik.shared.ruleengine.data.LifecycleCardConfig;

import feed2.FeedItem;
import feed2.LifecycleCardItem2;

import app.storage.UserStorage;

import app.today2.TodayViewBase;

import app.ui.shared.ColorUtils;
import app.ui.shared.TextFormatter;

import java.util.Optional;

public class SphereBulletinViewHolder extends BaseViewHolder {

    @BindView
    View revealCongrat;
    @BindView
    TextView cardCongratText;
    @BindView
    ImageView cardCongratImageView;
    @BindView
    TextView cardMainTitle;
    @BindView
    TextView cardTitle;
    @BindView
    TextView cardText;
    @BindView
    Button raisedCardButton;
    @BindView
    View raisedButtonView;
    @BindView
    Button flatCardButton;
    @BindView
    View flatButtonView;
    @BindView
    CardView cardView;

    /**
     * Holds the UserStorage passed to the constructor and is used only to read the display name
     * for {{NAME}}.
     */
    public final UserStorage listener2;
    /**
     * True when the bound config has a CTA color and the raised button is shown, false when the
     * flat button is used.
     */
    public boolean useRaisedButton = false;

    public SphereBulletinViewHolder(ViewGroup parent,
                                    UserStorage userStorage,
                                    TodayViewBase listener) {
        super(parent, R.layout.card_new_feature, listener);
        listener2 = userStorage;
        ButterKnife.a(itemView, this);
    }

    @OnClick
    public void checkNews() {
        // The item is read when the click happens, so nothing is reported while no item is bound.
        Optional<LifecycleCardItem2> cardItemOptional = getItem();
        cardItemOptional.ifPresent(listener::onReviewCardClicked);
    }

    @Override
    public final void bind(FeedItem feedItem) {
        final LifecycleCardItem2 cardItem = (LifecycleCardItem2) feedItem;
        super.bind(cardItem);
        showContent();
        final LifecycleCardConfig config = cardItem.config;

        final String title = config.getTitle();
        // The name is substituted only when the title fails the b2_2.v0 check. Otherwise the title
        // is set to empty so a recycled holder does not show an earlier card's text.
        if (!b2_2.v0(title)) {
            final String text = title.replace("{{NAME}}",
                    listener2.getDisplayName());
            cardTitle.setText(TextFormatter.format(text));
        } else {
            cardTitle.setText("");
        }
        final String subtitle = config.getSubtitle();
        if (!b2_2.v0(subtitle)) {
            final String text = subtitle.replace("{{NAME}}",
                    listener2.getDisplayName());
            cardText.setText(TextFormatter.format(text));
        } else {
            cardText.setText("");
        }

        // Without a CTA color the flat button is shown. With one, the raised button's wrapper view
        // is tinted with the parsed color through a background tint list.
        if (b2_2.v0(config.getColorCta())) {
            useRaisedButton = false;
            raisedButtonView.setVisibility(View.GONE);
            flatButtonView.setVisibility(View.VISIBLE);
            flatCardButton.setVisibility(View.VISIBLE);
            flatCardButton.setText(config.getCta());
        } else {
            useRaisedButton = true;
            flatButtonView.setVisibility(View.GONE);
            raisedButtonView.setVisibility(View.VISIBLE);
            raisedCardButton.setVisibility(View.VISIBLE);
            raisedCardButton.setText(config.getCta());
            ViewCompat.setBackgroundTintList(raisedButtonView,
                    ColorStateList.valueOf(ColorUtils.parseColor(0, config.getColorCta())));
        }
    }

    @Override
    public final void animateContent(int offsetMillis) {
        // The items are staggered 200 ms apart after the offset: main title +200, title +400, text
        // +600, and the active button +800.
        fadeSlideIn(cardMainTitle,offsetMillis + 200, null);
        fadeSlideIn(cardTitle,offsetMillis + 400, null);
        fadeSlideIn(cardText,offsetMillis + 600, null);

        if (useRaisedButton){
            fadeSlideIn(raisedCardButton, offsetMillis + 800, null);
        } else {
            fadeSlideIn(flatCardButton,offsetMillis + 800, null);
        }
    }


    /**
     * All click handlers are removed before the reveal, so the swiped card no longer reacts to
     * taps while the congratulation plays.
     */
    @Override
    public final void onSwipeFinished(TodayAnimatorListener todayAnimatorListener) {
        if (flatCardButton != null) {
            flatCardButton.setOnClickListener(null);
        }
        if (raisedCardButton != null) {
            raisedCardButton.setOnClickListener(null);
        }
        cardView.setOnClickListener(null);
        revealCongrat(revealCongrat, todayAnimatorListener, cardCongratImageView, cardCongratText);
    }

    @Override
    public final boolean canStack() {
        return true;
    }

    @Override
    public final boolean canDismiss() {
        return true;
    }

    @Override
    public final void hideContent() {
        super.hideContent();
        cardMainTitle.setVisibility(View.INVISIBLE);
        cardTitle.setVisibility(View.INVISIBLE);
        cardText.setVisibility(View.INVISIBLE);
        // Only the button chosen by the last bind is hidden, and the other one keeps the
        // visibility bind gave it.
        if (useRaisedButton){
            raisedCardButton.setVisibility(View.INVISIBLE);
        } else {
            flatCardButton.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public final void showContent() {
        super.showContent();
        cardMainTitle.setVisibility(View.VISIBLE);
        cardTitle.setVisibility(View.VISIBLE);
        cardText.setVisibility(View.VISIBLE);
        if (useRaisedButton){
            raisedCardButton.setVisibility(View.VISIBLE);
        } else {
            flatCardButton.setVisibility(View.VISIBLE);
        }

        // The congratulation views go back to invisible, so a holder reused after a reveal starts
        // without them.
        revealCongrat.setVisibility(View.INVISIBLE);
        cardCongratImageView.setVisibility(View.INVISIBLE);
        cardCongratText.setVisibility(View.INVISIBLE);
    }
}
