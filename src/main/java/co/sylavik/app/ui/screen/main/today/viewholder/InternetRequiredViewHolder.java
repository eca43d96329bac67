/*
 * Shows a swipeable, dismissible card bound from an empty data item, with only a title and text
 * and no button. The whole card is the tap target, handled by a SwitchClickListener. The two views
 * enter in sequence when animateContent runs.
 */
package co.sylavik.app.ui.screen.main.today.viewholder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.sylavik.app.R;

import app.clicks.SwitchClickListener;

import app.today2.TodayViewBase;

import feed2.EmptyDataItem;
import feed2.FeedItem;

public class InternetRequiredViewHolder extends BaseViewHolder {

    public static final int VIEW_TYPE = 0;

    @BindView(R.id.card_view)
    CardView cardView;

    @BindView(R.id.card_title)
    TextView cardTitle;

    @BindView(R.id.card_text)
    TextView cardText;

    public InternetRequiredViewHolder(ViewGroup parent, TodayViewBase view) {
        super(parent, R.layout.card_internet_required, view);
        ButterKnife.a(itemView, this);
    }

    @Override
    public final void animateContent(int baseDelay) {
        // The two views enter 200 apart after baseDelay. For example, baseDelay 0 gives 200 and
        // 400.
        fadeSlideIn(cardTitle, 200+baseDelay, null);
        fadeSlideIn(cardText, 400+baseDelay, null);
    }

    @Override
    public final boolean canSwipe() {
        return true;
    }

    @Override
    public final boolean canDismiss() {
        return true;
    }

    @Override
    public final void bind(FeedItem item) {
        // The cast throws ClassCastException for any item that is not an EmptyDataItem.
        super.bind((EmptyDataItem)item);
        // The card view is the only tap target, because this layout binds no button.
        cardView.setOnClickListener(new SwitchClickListener(this, 23));
        showContent();
    }

    @Override
    public final void hideContent() {
        super.hideContent();
        cardTitle.setVisibility(View.INVISIBLE);
        cardText.setVisibility(View.INVISIBLE);
    }

    @Override
    public final void showContent() {
        super.showContent();
        cardTitle.setVisibility(View.VISIBLE);
        cardText.setVisibility(View.VISIBLE);
    }
}
