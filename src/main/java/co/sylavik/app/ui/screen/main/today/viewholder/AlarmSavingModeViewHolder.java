/*
 * Shows an alarm saving-mode card for an EmptyCardItem, with the same staggered entry and
 * show/hide handling as the other Today cards. bind makes the card visible again and sends clicks
 * on the button and on the card to one ActionClickListener keyed 18. This holder overrides
 * canDismiss and canSwipe to return true. canStack keeps the base result, which is false for this
 * type.
 */
package co.sylavik.app.ui.screen.main.today.viewholder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.sylavik.app.R;

import app.clicks.ActionClickListener;
import feed2.EmptyCardItem;
import app.today2.TodayViewBase;

public class AlarmSavingModeViewHolder extends BaseViewHolder<EmptyCardItem> {

    public static final int NONE = 0;

    @BindView(R.id.cardView)
    CardView cardView;

    @BindView(R.id.cardTitle)
    TextView cardTitle;

    @BindView(R.id.cardText)
    TextView cardText;

    @BindView(R.id.cardButton)
    Button cardButton;

    public AlarmSavingModeViewHolder(ViewGroup parent, TodayViewBase listener) {
        super(parent, R.layout.card_alarm_saving_mode, listener);
        ButterKnife.a(itemView, this);
    }

    @Override
    public final void animateContent(int startDelay) {
        fadeSlideIn(cardTitle, 200 + startDelay, null);
        fadeSlideIn(cardText, 400 + startDelay, null);
        fadeSlideIn(cardButton, 600 + startDelay, null);
    }

    @Override
    public final void bind(final EmptyCardItem item) {
        super.bind(item);
        // Called on every bind because a recycled holder may still have the invisible children and
        // offset left by hideContent.
        showContent();

        final ActionClickListener clickListener = new ActionClickListener(this, 18);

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

    @Override
    public final boolean canDismiss() {
        return true;
    }

    @Override
    public final boolean canSwipe() {
        return true;
    }
}
