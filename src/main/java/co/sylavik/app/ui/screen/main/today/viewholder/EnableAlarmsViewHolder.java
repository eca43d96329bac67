/*
 * Shows a swipeable, stackable and dismissible prompt card bound from a placeholder item, with a
 * title, body text, one button and a hidden congratulation overlay. bind puts the card back into
 * its visible, unswiped state and sends taps on the card and on its button to one shared click
 * listener. animateContent then brings the three views in one after another. onSwipeFinished
 * detaches those taps and plays the congratulation reveal. hideContent and showContent toggle the
 * same three views on top of whatever the base holder hides or shows.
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

import app.clicks.ActionClickListener;

import app.today2.TodayViewBase;

import app.ui.today.TodayAnimatorListener;

import feed2.FeedItem;
import feed2.PlaceholderItem;

public class EnableAlarmsViewHolder extends BaseViewHolder {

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

    public EnableAlarmsViewHolder(ViewGroup parent, TodayViewBase view) {
        super(parent, R.layout.card_enable_alarms, view);
        ButterKnife.a(itemView, this);
    }

    @Override
    public final void animateContent(int baseDelay) {
        // The views enter 200 apart, offset by baseDelay. For example, baseDelay 100 starts the
        // title, text and button at 300, 500 and 700.
        fadeSlideIn(cardTitle, 200 + baseDelay, null);
        fadeSlideIn(cardText, 400 + baseDelay, null);
        fadeSlideIn(cardButton, 600 + baseDelay, null);
    }

    @Override
    public final void onSwipeFinished(TodayAnimatorListener listener) {
        // Both listeners are cleared first, so tapping the swiped card can no longer fire its
        // action while the congratulation reveal plays.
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
    public final void bind(FeedItem item) {
        // The cast throws ClassCastException if this holder is handed any item that is not a
        // PlaceholderItem.
        super.bind((PlaceholderItem) item);
        // Holders are recycled, so views hidden by an earlier hideContent are made visible again
        // before the new item shows.
        showContent();

        // One listener instance serves both the button and the whole card, so either tap leads to
        // the same action.
        ActionClickListener clickListener = new ActionClickListener(this, 19);
        cardButton.setOnClickListener(clickListener);
        cardView.setOnClickListener(clickListener);

        // A previous swipe on a recycled holder may have left the congratulation overlay showing.
        // It is reset to invisible here, and onSwipeFinished reveals it again.
        revealCongrat.setVisibility(View.INVISIBLE);
        cardCongratImageView.setVisibility(View.INVISIBLE);
        cardCongratText.setVisibility(View.INVISIBLE);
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
