/*
 * Binds a daily coaching feed card through data binding and staggers its entry animation. bind
 * sets the entity, a nightly flag and an accessibility description on the binding, tints the play
 * button from the item's title string when b2_2.t0 accepts it, and attaches click listeners that
 * carry this holder and the item. The card reports itself as both swipeable and dismissable.
 */
package app.today3;

import android.graphics.drawable.Drawable;
import android.view.ViewGroup;

import androidx.compose.ui.platform.b2_2;

import app.binding2.CardDailyCoachingBinding;
import app.feedback2.ItemActionListener;
import app.today2.TodayViewBase;
import app.ui.listeners2.ClickDispatcher;
import app.ui.shared.ColorUtils;
import co.sylavik.app.R;
import co.sylavik.app.ui.views.IconButton;
import co.sylavik.app.ui.views.ViewUtils;
import co.sylavik.shared.data.enums.DailyCoachingType;
import feed2.DailyCoachingItem;
import feed2.FeedItem;
import compat.ContextCompatHelper;
import md.CardClickListener;

public final class DailyCoachingViewHolder extends DataBindingViewHolder {
    public static final int LAYOUT_FLAGS = 0;

    public DailyCoachingViewHolder(ViewGroup parent, TodayViewBase listener) {
        super(parent, R.layout.card_daily_coaching, listener);
    }

    @Override
    public final boolean canDismiss() {
        return true;
    }

    @Override
    public final boolean canSwipe() {
        return true;
    }

    @Override
    public final void animateContent(int delay) {
        // The generic binding field is used raw here, so it is cast back to this card's binding
        // class.
        final CardDailyCoachingBinding binding = (CardDailyCoachingBinding) this.binding;
        // Views start 200 apart after an extra 200; for delay 100 the header, title, description
        // and play button start at 300, 500, 700 and 900.
        final int updatedDelay = delay + 200;
        fadeSlideIn(binding.headerView, updatedDelay, null);
        fadeSlideIn(binding.titleView, updatedDelay + 200, null);
        fadeSlideIn(binding.descriptionView, updatedDelay + 400, null);
        fadeSlideIn(binding.playButton, updatedDelay + 600, null);
    }

    @Override
    public final void bind(FeedItem item) {
        // Throws ClassCastException if the feed item is not a DailyCoachingItem.
        final DailyCoachingItem entity = (DailyCoachingItem) item;

        // The base bind runs before any binding variables are set.
        super.bind(entity);

        final CardDailyCoachingBinding binding = (CardDailyCoachingBinding) this.binding;
        binding.setEntity(entity);

        // True only for the NIGHTLY category; a null category gives false.
        binding.setIsNightly(DailyCoachingType.NIGHTLY == entity.category);

        // String concatenation turns a null description or imageUrl into the text "null".
        binding.setContentDescriptionText(entity.description + " " + entity.imageUrl);

        // Set custom color
        final IconButton playButton = binding.playButton;
        final Drawable defaultIcon = ContextCompatHelper
                .getDrawable(playButton.getContext(), R.drawable.ic_daily_coaching_play_action);
        // The color string is read from the item's title field.
        final String color = entity.title;
        // When this check fails, setTextColor is not called, so the button keeps whatever text
        // color it already had and the icon stays untinted.
        if (b2_2.t0(color)) {
            final int colorInt = ColorUtils.parseColor(0, color);
            playButton.setTextColor(colorInt);
            ViewUtils.tintDrawable(defaultIcon, colorInt);
        }
        // The icon goes on the start side, tinted or not, and replaces any icon set by an earlier
        // bind.
        playButton.setCompoundDrawablesWithIntrinsicBounds(defaultIcon, null, null, null);
        // Each listener is built with this holder and the current entity, so it is replaced on
        // every bind along with the item.
        playButton.setOnClickListener(new ItemActionListener(3, this, entity));

        binding.cardContainer.setOnClickListener(new CardClickListener(3, this, entity));

        binding.optionsButton.setOnClickListener(new ClickDispatcher(5, this, entity));
    }
}
