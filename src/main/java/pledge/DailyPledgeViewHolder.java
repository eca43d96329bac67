/*
 * Puts a daily pledge item into a Today card: the pledge's text fills the card. Taps on the card
 * and on its button are passed to the row listener with the item bound at that time. The text's
 * visibility follows the base class's hide, show and entry animation.
 */
package pledge;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.postlist.FeedItemFactory;
import app.today2.TodayViewBase;

import co.sylavik.app.R;
import co.sylavik.app.ui.screen.main.today.viewholder.BaseViewHolder;

import feed2.DailyPledgeItem;

/**
 * Today row of the user's daily pledge (TodayAdapter view type 47): the pledge's text; a click on
 * the card opens the pledge and its button edits it, both through the presenter.
 */
public final class DailyPledgeViewHolder extends BaseViewHolder<DailyPledgeItem> {

    @BindView(R.id.card_view)
    CardView cardView;

    @BindView(R.id.card_text)
    TextView cardText;

    @BindView(R.id.card_button)
    Button cardButton;

    public final FeedItemFactory goalHelper;

    public DailyPledgeViewHolder(ViewGroup parent, TodayViewBase listener, FeedItemFactory goalHelper) {
        super(parent, R.layout.card_today_pledge, listener);
        this.goalHelper = goalHelper;
        // Runs after the super constructor has inflated the layout, so the bound views exist
        // before bind uses them.
        ButterKnife.a(itemView, this);
    }

    @Override
    public void bind(DailyPledgeItem item) {
        super.bind(item);
        cardText.setText(item.pledge.text());
        // The item is looked up at click time, so a tap after a rebind uses the current item, and
        // an empty item makes the tap do nothing.
        cardView.setOnClickListener(v -> getItem().ifPresent(listener::onPledgeClicked));
        cardButton.setOnClickListener(v -> getItem().ifPresent(listener::onPledgeEditClicked));
        // Bind always makes the text visible again, even if hideContent hid it earlier.
        showContent();
    }

    @Override
    public void animateContent(int baseDelay) {
        // The text starts 200 after baseDelay: a baseDelay of 100 gives 300.
        fadeSlideIn(cardText, 200 + baseDelay, null);
    }

    @Override
    public void hideContent() {
        super.hideContent();
        cardText.setVisibility(View.INVISIBLE);
    }

    @Override
    public void showContent() {
        super.showContent();
        cardText.setVisibility(View.VISIBLE);
    }
}
