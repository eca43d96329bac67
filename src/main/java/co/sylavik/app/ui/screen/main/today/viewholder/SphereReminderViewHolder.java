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

import feed2.AlwaysVisibleCardItem;

/**
 * The sphere's reminder card (AlwaysVisibleCardItem, TodayAdapter view type 19): its button opens
 * the card through the presenter (onQuoteCardClicked, the handler of that item type).
 */
public class SphereReminderViewHolder extends BaseViewHolder<AlwaysVisibleCardItem> {

    @BindView(R.id.card_view)
    CardView cardView;

    @BindView(R.id.card_button)
    Button cardButton;

    public final UserStorage userStorage;

    public SphereReminderViewHolder(ViewGroup parent, UserStorage userStorage, TodayViewBase listener) {
        super(parent, R.layout.card_sphere_reminder, listener);
        this.userStorage = userStorage;
        ButterKnife.a(itemView, this);
    }

    @Override
    public final void bind(AlwaysVisibleCardItem item) {
        super.bind(item);
        cardButton.setOnClickListener(v -> getItem().ifPresent(listener::onQuoteCardClicked));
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
