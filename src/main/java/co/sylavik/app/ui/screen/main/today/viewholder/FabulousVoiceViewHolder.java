/*
 * Shows a swipeable, stackable and dismissible card bound from a simple data item. Its body text
 * is built on each bind from the user's display name, read from UserStorage. bind makes the
 * content visible, routes card and button taps to one shared listener, and fills in the text.
 * animateContent staggers the title, text and button in. onSwipeFinished drops the taps and plays
 * the congratulation reveal over the card.
 */
package co.sylavik.app.ui.screen.main.today.viewholder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.sylavik.app.R;

import app.clicks.ViewClickListener;

import app.storage.UserStorage;

import app.today2.TodayViewBase;

import app.ui.today.TodayAnimatorListener;

import feed2.FeedItem;
import feed2.SimpleDataItem;

public class FabulousVoiceViewHolder extends BaseViewHolder {

    public static final int VIEW_TYPE = 0;

    @BindView(R.id.card_view)
    CardView cardView;

    @BindView(R.id.card_title)
    TextView cardTitle;

    @BindView(R.id.card_text)
    TextView cardText;

    @BindView(R.id.card_button)
    Button cardButton;

    @BindView(R.id.reveal_congrat)
    View revealCongrat;

    @BindView(R.id.card_congrat_image)
    ImageView cardCongratImageView;

    @BindView(R.id.card_congrat_text)
    TextView cardCongratText;

    /**
     * The display name is read from this storage on every bind, so a changed name appears the next
     * time the card is bound.
     */
    public final UserStorage userStorage;

    public FabulousVoiceViewHolder(ViewGroup parent, UserStorage userStorage, TodayViewBase view) {
        super(parent, R.layout.card_fabulous_voice, view);
        this.userStorage = userStorage;
        ButterKnife.a(itemView, this);
    }

    @Override
    public final void animateContent(int baseDelay) {
        // The views enter 200 apart after baseDelay. For example, baseDelay 0 gives 200, 400 and
        // 600.
        fadeSlideIn(cardTitle, 200 + baseDelay, null);
        fadeSlideIn(cardText, 400 + baseDelay, null);
        fadeSlideIn(cardButton, 600 + baseDelay, null);
    }

    @Override
    public final void onSwipeFinished(final TodayAnimatorListener listener) {
        // Taps are detached before the reveal starts, so the swiped card cannot trigger its action
        // again.
        cardView.setOnClickListener(null);
        cardButton.setOnClickListener(null);
        revealCongrat(revealCongrat, listener, cardCongratImageView, cardCongratText);
    }

    @Override
    public final boolean canSwipe() {
        return true;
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
    public final void bind(FeedItem rawItem) {
        // The cast throws ClassCastException for any item that is not a SimpleDataItem.
        super.bind((SimpleDataItem) rawItem);
        showContent();

        // The same listener instance is set on both the button and the card, so both taps behave
        // identically.
        ViewClickListener clickListener = new ViewClickListener(this, 16);
        cardButton.setOnClickListener(clickListener);
        cardView.setOnClickListener(clickListener);

        // The display name is passed as the single format argument of card_fabulous_voice_text.
        cardText.setText(cardText.getContext()
                .getString(R.string.card_fabulous_voice_text, userStorage.getDisplayName()));
    }

    @Override
    public final void hideContent() {
        super.hideContent();
        cardTitle.setVisibility(View.INVISIBLE);
        cardText.setVisibility(View.INVISIBLE);
        cardButton.setVisibility(View.INVISIBLE);
    }

    @Override
    public final void showContent() {
        super.showContent();
        cardTitle.setVisibility(View.VISIBLE);
        cardText.setVisibility(View.VISIBLE);
        cardButton.setVisibility(View.VISIBLE);
    }
}
