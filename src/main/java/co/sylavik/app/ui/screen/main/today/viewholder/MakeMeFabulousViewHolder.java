/*
 * Shows a swipeable, stackable and dismissible card bound from an archived card item, with a
 * title, text, one button and a hidden congratulation overlay. bind makes the content visible and
 * sends card and button taps to one SwitchClickListener. animateContent staggers the three views
 * in. onSwipeFinished drops the taps and plays the congratulation reveal.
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

import app.clicks.SwitchClickListener;

import app.today2.TodayViewBase;

import app.ui.today.TodayAnimatorListener;

import feed2.ArchivedCardItem;
import feed2.FeedItem;

public class MakeMeFabulousViewHolder extends BaseViewHolder {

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

    public MakeMeFabulousViewHolder(ViewGroup parent, TodayViewBase view) {
        super(parent, R.layout.card_mmf, view);
        ButterKnife.a(itemView, this);
    }

    @Override
    public final void animateContent(int baseDelay) {
        // The views enter 200 apart after baseDelay. For example, baseDelay 0 gives 200, 400 and
        // 600.
        fadeSlideIn(cardTitle, 200 + baseDelay, null);
        fadeSlideIn(cardText, 400 + baseDelay, null);
        fadeSlideIn(cardButton, 600+baseDelay, null);    }

    @Override
    public final void onSwipeFinished(TodayAnimatorListener listener) {
        // Taps are removed before the reveal, so the swiped card cannot fire its action again.
        cardView.setOnClickListener(null);
        cardButton.setOnClickListener(null);
        revealCongrat(revealCongrat, listener,cardCongratImageView, cardCongratText);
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
        // The cast throws ClassCastException for any item that is not an ArchivedCardItem.
        super.bind((ArchivedCardItem) item);
        // Views hidden during an earlier use of this recycled holder are restored before the
        // listeners are set.
        showContent();
        // One listener instance serves both the card and the button, so both taps lead to the same
        // action.
        SwitchClickListener clickListener = new SwitchClickListener(this, 24);
        cardView.setOnClickListener(clickListener);
        cardButton.setOnClickListener(clickListener);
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
