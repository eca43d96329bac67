/*
 * Fills a card's title, text and button from the config a subclass supplies, then routes clicks on
 * either the card or its button to the subclass's open for the current item. The title and text
 * are formatted after the user's display name is put in place of "{{NAME}}". hideContent and
 * showContent extend the base holder's versions for the title and text only; animateContent fades
 * those two in one after the other. Every override is final, so subclasses only pick the layout,
 * the config and the open handler.
 */
package co.sylavik.app.ui.screen.main.today.viewholder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.compose.ui.platform.b2_2;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.sylavik.app.R;
import co.sylavik.shared.ruleengine.data.LifecycleCardConfig;

import feed2.CardItem;

import app.storage.UserStorage;
import app.today2.TodayViewBase;
import app.ui.shared.TextFormatter;

/**
 * A lifecycle card: its config's title and text, with "{{NAME}}" filled in, and its call to
 * action; a click on the card or its button opens it through the presenter's handler for the
 * item's type (open).
 */
public abstract class LifecycleCardViewHolder<T extends CardItem> extends BaseViewHolder<T> {

    @BindView(R.id.card_view)
    CardView cardView;

    @BindView(R.id.card_title)
    TextView cardTitle;

    @BindView(R.id.card_text)
    TextView cardText;

    @BindView(R.id.card_button)
    Button cardButton;

    public final UserStorage userStorage;

    protected LifecycleCardViewHolder(ViewGroup parent, int layoutId, UserStorage userStorage,
            TodayViewBase listener) {
        super(parent, layoutId, listener);
        this.userStorage = userStorage;
        ButterKnife.a(itemView, this);
    }

    /** The card's config. */
    protected abstract LifecycleCardConfig config(T cardItem);

    /** Hands the card to the presenter. */
    protected abstract void open(T cardItem);

    @Override
    public final void bind(T cardItem) {
        super.bind(cardItem);
        // Read once per bind; the title, subtitle and call to action all come from this one
        // config.
        LifecycleCardConfig config = config(cardItem);
        // When this check holds, setText is skipped and the view keeps whatever text it already
        // had.
        if (!b2_2.v0(config.getTitle())) {
            // String.replace swaps every occurrence before formatting, so "Hi {{NAME}}, hi again
            // {{NAME}}" with the display name "Lee" becomes "Hi Lee, hi again Lee".
            cardTitle.setText(TextFormatter.format(config.getTitle().replace("{{NAME}}", userStorage.getDisplayName())));
        }
        if (!b2_2.v0(config.getSubtitle())) {
            cardText.setText(TextFormatter.format(config.getSubtitle().replace("{{NAME}}", userStorage.getDisplayName())));
        }
        // The button shows only when the config has a call to action.
        if (b2_2.v0(config.getCta())) {
            cardButton.setVisibility(View.GONE);
        } else {
            cardButton.setVisibility(View.VISIBLE);
            cardButton.setText(config.getCta());
        }
        // One listener for both views, reading the item only when clicked, so a click with no item
        // present does nothing.
        View.OnClickListener open = v -> getItem().ifPresent(this::open);
        cardView.setOnClickListener(open);
        cardButton.setOnClickListener(open);
        // Ends visible even if hideContent ran on this holder before it was bound again.
        showContent();
    }

    @Override
    public final boolean canDismiss() {
        return true;
    }

    @Override
    public final void animateContent(int baseDelay) {
        fadeSlideIn(cardTitle, 200 + baseDelay, null);
        // The text follows the title by 200: with a base delay of 0 they start at 200 and 400. The
        // button is not animated.
        fadeSlideIn(cardText, 400 + baseDelay, null);
    }

    @Override
    public final void hideContent() {
        super.hideContent();
        // The button is left as bind set it, visible or gone by whether the config has a call to
        // action.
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
