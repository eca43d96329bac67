/*
 * Renders a placeholder tip card. Its text is a string resource in which the user's display name
 * replaces the {{NAME}} token, and a tap on the card reaches the shared listener as a tip-card
 * click. bind fills in the text and the click handler, then makes the content visible. hideContent
 * and showContent switch the title and text together on top of the base class's handling, and
 * animateContent fades the two in one after the other. The card reports that it can be stacked and
 * swiped.
 */
package co.sylavik.app.ui.screen.main.today.viewholder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.sylavik.app.R;

import feed2.FeedItem;
import feed2.PlaceholderCardItem;

import app.storage.UserStorage;

import app.today2.TodayViewBase;

import app.ui.shared.TextFormatter;

import java.util.Optional;

public class GarvoLixViewHolder extends BaseViewHolder {

    //----------- View

    @BindView
    TextView cardTitle;
    @BindView
    TextView cardText;

    // -------- Data

    public final UserStorage userStorage;

    public static final int DEFAULT_INDEX = 0;

    @BindView
    CardView cardView;

    public GarvoLixViewHolder(ViewGroup viewGroup,
                                  UserStorage userStorage,
                                  TodayViewBase listener) {
        super(viewGroup, R.layout.card_sphere_letter, listener);
        this.userStorage = userStorage;
        ButterKnife.a(itemView, this);
    }

    @Override
    public final void bind(FeedItem feedItem) {
        // The cast assumes this holder is only given PlaceholderCardItem instances; any other
        // FeedItem throws ClassCastException here before anything is drawn.
        super.bind((PlaceholderCardItem) feedItem);
        final String text = cardText.getContext()
                .getString(R.string.card_sphere_letter_text)
                .replace("{{NAME}}",
                        userStorage.getDisplayName());
        cardText.setText(TextFormatter.format(text));
        // The item is read back through getItem when the tap happens, not captured at bind, so a
        // tap reports whatever item is bound at that moment and does nothing if none is.
        cardView.setOnClickListener(v -> {
            Optional<PlaceholderCardItem> cardItemOptional = getItem();
            cardItemOptional.ifPresent(listener::onTipCardClicked);
        });


        showContent();
    }

    @Override
    public final void animateContent(int offsetMillis) {
        // The title starts 200 ms after the caller's offset and the text 400 ms after it, so an
        // offset of 100 gives 300 ms and 500 ms.
        fadeSlideIn(cardTitle,offsetMillis + 200, null);
        fadeSlideIn(cardText,offsetMillis + 400, null);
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

    @Override
    public final boolean canStack() {
        return true;
    }

    @Override
    public final boolean canSwipe() {
        return true;
    }
}
