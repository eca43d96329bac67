/*
 * Gives card classes a layout with a single button whose click hands the holder's current item to
 * the subclass's open. bind wires that click and then shows the content; hideContent and
 * showContent extend the base holder's versions by also toggling the button, and animateContent
 * fades the button in. Every override here is final, so subclasses can only choose the layout and
 * supply open.
 */
package co.sylavik.app.ui.screen.main.today.viewholder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.storage.UserStorage;
import app.today2.TodayViewBase;

import co.sylavik.app.R;

import feed2.CardItem;

/**
 * A card that is one button; a click hands the card to the presenter's handler for the item's
 * type (open).
 */
public abstract class ButtonCardViewHolder<T extends CardItem> extends BaseViewHolder<T> {

    @BindView(R.id.card_view)
    CardView cardView;

    @BindView(R.id.card_button)
    Button cardButton;

    public final UserStorage userStorage;

    protected ButtonCardViewHolder(ViewGroup parent, int layoutId, UserStorage userStorage,
            TodayViewBase listener) {
        super(parent, layoutId, listener);
        this.userStorage = userStorage;
        ButterKnife.a(itemView, this);
    }

    /** Hands the card to the presenter. */
    protected abstract void open(T item);

    @Override
    public final void bind(T item) {
        super.bind(item);
        // The item is read at click time through getItem(), so a holder bound again opens its
        // newest item, and a click while no item is present does nothing.
        cardButton.setOnClickListener(v -> getItem().ifPresent(this::open));
        // Ends visible even if hideContent ran on this holder before it was bound again.
        showContent();
    }

    @Override
    public final boolean canDismiss() {
        return true;
    }

    @Override
    public final void animateContent(int baseDelay) {
        // The button starts 200 after the base delay, so a base delay of 100 gives 300.
        fadeSlideIn(cardButton, 200 + baseDelay, null);
    }

    @Override
    public final void hideContent() {
        super.hideContent();
        // INVISIBLE rather than GONE keeps the button's space, so the card's size holds while it
        // is hidden.
        cardButton.setVisibility(View.INVISIBLE);
    }

    @Override
    public final void showContent() {
        super.showContent();
        cardButton.setVisibility(View.VISIBLE);
    }
}
