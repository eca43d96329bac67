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

import feed2.LockedCardItem;

/**
 * The feedback card (LockedCardItem, TodayAdapter view type 9): its button asks the presenter for
 * the feedback flow (onFeedbackCardClicked).
 */
public class RateViewHolder extends BaseViewHolder<LockedCardItem> {

    @BindView(R.id.card_view)
    CardView cardView;

    @BindView(R.id.card_button)
    Button cardButton;

    public final UserStorage userStorage;

    public RateViewHolder(ViewGroup parent, UserStorage userStorage, TodayViewBase listener) {
        super(parent, R.layout.card_rate, listener);
        this.userStorage = userStorage;
        ButterKnife.a(itemView, this);
    }

    @Override
    public final void bind(LockedCardItem item) {
        super.bind(item);
        cardButton.setOnClickListener(v -> getItem().ifPresent(listener::onFeedbackCardClicked));
        showContent();
    }

    @Override
    public final boolean canDismiss() {
        return true;
    }

    @Override
    public final void animateContent(int baseDelay) {
        fadeSlideIn(cardButton, 200 + baseDelay, null);
    }

    @Override
    public final void hideContent() {
        super.hideContent();
        cardButton.setVisibility(View.INVISIBLE);
    }

    @Override
    public final void showContent() {
        super.showContent();
        cardButton.setVisibility(View.VISIBLE);
    }
}
