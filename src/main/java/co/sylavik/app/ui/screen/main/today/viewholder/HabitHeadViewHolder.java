/*
 * Shows a swipeable, stackable and dismissible card bound from a content data item, with a title,
 * text, one button and a hidden congratulation overlay. bind makes the content visible and routes
 * card and button taps through a HeadClickListener that holds the bound item. animateContent
 * staggers the three views in. onSwipeFinished drops the taps and plays the congratulation reveal.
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

import app.today2.TodayViewBase;

import listeners.HeadClickListener;

import app.ui.today.TodayAnimatorListener;

import feed2.ContentDataItem;
import feed2.FeedItem;

public class HabitHeadViewHolder extends BaseViewHolder {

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

    public HabitHeadViewHolder(ViewGroup parent, TodayViewBase view) {
        super(parent, R.layout.card_habit_head, view);
        ButterKnife.a(itemView, this);
    }

    @Override
    public final void animateContent(int baseDelay) {
        // The views enter 200 apart after baseDelay. For example, baseDelay 50 gives 250, 450 and
        // 650.
        fadeSlideIn(cardTitle, 200 + baseDelay, null);
        fadeSlideIn(cardText, 400 + baseDelay, null);
        fadeSlideIn(cardButton, 600 + baseDelay, null);
    }


    @Override
    public final void onSwipeFinished(TodayAnimatorListener listener) {
        // Taps are cleared first, so the swiped card cannot fire its action while the reveal runs.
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
        // The cast throws ClassCastException for any item that is not a ContentDataItem.
        ContentDataItem contentDataItem = (ContentDataItem) item;
        super.bind(contentDataItem);
        // Content hidden during an earlier use of this recycled holder is shown again.
        showContent();

        // A new listener is built on every bind, so it always refers to the item just bound and
        // not to one from an earlier use of the holder.
        HeadClickListener clickListener = new HeadClickListener(4, this, contentDataItem);
        cardButton.setOnClickListener(clickListener);
        cardView.setOnClickListener(clickListener);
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
