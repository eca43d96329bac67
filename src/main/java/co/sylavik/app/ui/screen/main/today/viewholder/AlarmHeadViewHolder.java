/*
 * Shows a pending-alarm card in the Today list and runs its entry and dismissal animations. The
 * constructor inflates card_alarm_head and binds the views. bind stores the item through the base
 * class, makes the content visible and sends clicks on the button and on the card to one
 * ViewClickListener. After a swipe, onSwipeFinished removes those click handlers before it starts
 * the congratulation reveal, so the card takes no more taps while the animation runs. The
 * capability checks in BaseViewHolder test for this type, so this holder can be dismissed, stacked
 * and swiped.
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
import feed2.PendingCardItem;
import app.ui.today.TodayAnimatorListener;
import app.today2.TodayViewBase;

public class AlarmHeadViewHolder extends BaseViewHolder<PendingCardItem> {

    public static final int NONE = 0;

    @BindView(R.id.cardView)
    CardView cardView;

    @BindView(R.id.cardTitle)
    TextView cardTitle;

    @BindView(R.id.cardText)
    TextView cardText;

    @BindView(R.id.cardCongratText)
    TextView cardCongratText;

    @BindView(R.id.cardButton)
    Button cardButton;

    @BindView(R.id.revealCongrat)
    View revealCongrat;

    @BindView(R.id.cardCongratImageView)
    ImageView cardCongratImageView;

    public AlarmHeadViewHolder(ViewGroup parent, TodayViewBase listener) {
        super(parent, R.layout.card_alarm_head, listener);
        ButterKnife.a(itemView, this);
    }

    @Override
    public final void animateContent(int startDelay) {
        // Title, text and button enter in turn, 200 ms apart. With a startDelay of 300 they start
        // at 500, 700 and 900 ms.
        fadeSlideIn(cardTitle, 200 + startDelay, null);
        fadeSlideIn(cardText, 400 + startDelay, null);
        fadeSlideIn(cardButton, 600 + startDelay, null);
    }

    @Override
    public final void onSwipeFinished(TodayAnimatorListener listener) {
        cardButton.setOnClickListener(null);
        cardView.setOnClickListener(null);
        revealCongrat(revealCongrat, listener, cardCongratImageView, cardCongratText);
    }

    @Override
    public final void bind(final PendingCardItem item) {
        super.bind(item);
        showContent();

        final ViewClickListener clickListener = new ViewClickListener(this, 15);

        // One listener instance serves both views, so a tap on the button or on the card body
        // triggers the same action, keyed 15.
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
