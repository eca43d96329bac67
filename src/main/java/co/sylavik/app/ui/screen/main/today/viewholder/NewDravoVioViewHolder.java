/*
 * Fills the new-journey card from the item's Dravovio: on every bind the title and subtitle go
 * through TextFormatter, the image is loaded with Picasso or collapsed, and the card's click is
 * wired to the bound item. The title and subtitle are hidden, shown and animated together with the
 * base content.
 */
package co.sylavik.app.ui.screen.main.today.viewholder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.compose.ui.platform.b2_2;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.sylavik.app.R;
import co.sylavik.shared.data.Dravovio;

import com.squareup.picasso.Picasso;

import feed2.CardDataItem;

import app.today2.TodayViewBase;
import app.ui.shared.TextFormatter;

/**
 * Card announcing a new journey: the journey's image, title and subtitle; a click opens it through
 * the presenter's premium-card path.
 */
public class NewDravoVioViewHolder extends BaseViewHolder<CardDataItem> {

    @BindView(R.id.card_view)
    CardView cardView;

    @BindView(R.id.card_image)
    ImageView cardImage;

    @BindView(R.id.card_title)
    TextView cardTitle;

    @BindView(R.id.card_text)
    TextView cardText;

    public final Picasso picasso;

    public NewDravoVioViewHolder(ViewGroup parent, Picasso picasso, TodayViewBase listener) {
        super(parent, R.layout.card_new_dravovio, listener);
        this.picasso = picasso;
        ButterKnife.a(itemView, this);
    }

    @Override
    public final void bind(CardDataItem cardItem) {
        super.bind(cardItem);
        Dravovio dravovio = cardItem.cardData;
        // Title and subtitle are set without a condition, so each bind overwrites whatever a
        // recycled holder showed before.
        cardTitle.setText(TextFormatter.format(dravovio.getTitle()));
        cardText.setText(TextFormatter.format(dravovio.getSubtitle()));
        // Without an image the card shows its texts only.
        if (b2_2.v0(dravovio.getImage())) {
            cardImage.setVisibility(View.GONE);
        } else {
            // Reset to VISIBLE here because an earlier item without an image may have left a
            // recycled holder collapsed.
            cardImage.setVisibility(View.VISIBLE);
            picasso.load(dravovio.getImage()).into(cardImage, null);
        }
        // The item is read when the click happens, not captured now. ifPresent makes a click with
        // no bound item do nothing.
        cardView.setOnClickListener(v -> getItem().ifPresent(listener::onPremiumCardClicked));
        showContent();
    }

    @Override
    public final boolean canDismiss() {
        return true;
    }

    @Override
    public final void animateContent(int baseDelay) {
        // The title starts 200 after baseDelay and the subtitle 400, so the subtitle follows 200
        // behind: a baseDelay of 50 gives 250 and 450.
        fadeSlideIn(cardTitle, 200 + baseDelay, null);
        fadeSlideIn(cardText, 400 + baseDelay, null);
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
