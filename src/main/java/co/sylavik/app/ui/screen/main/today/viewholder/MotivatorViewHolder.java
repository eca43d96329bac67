/*
 * Fills a skill level's motivator card: bind puts the headline in the title, with the user's
 * display name for every "{{NAME}}", and either loads the headline image with Picasso or collapses
 * it. The hide and show overrides add the title to the base visibility. bind ends in showContent,
 * so a recycled holder that was left hidden comes back visible.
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

import app.clicks.ClickDispatcher;
import app.language.LanguageSelector;
import app.storage.UserStorage;
import app.today2.TodayViewBase;
import app.ui.shared.TextFormatter;

import co.sylavik.app.R;
import co.sylavik.shared.data.SkillLevel;

import com.squareup.picasso.Picasso;

import feed2.AlwaysAvailableSkillLevelItem;

/**
 * Motivator card of a skill level: its headline, with "{{NAME}}" filled in, over its headline
 * image; a click opens the level (ClickDispatcher kind 18).
 */
public class MotivatorViewHolder extends BaseViewHolder<AlwaysAvailableSkillLevelItem> {

    public static final int VIEW_TYPE = 3;

    @BindView(R.id.card_view)
    CardView cardView;

    @BindView(R.id.card_image)
    ImageView cardImage;

    @BindView(R.id.card_title)
    TextView cardTitle;

    public final Picasso picasso;
    public final UserStorage userStorage;
    public final LanguageSelector motivatorSource;

    public MotivatorViewHolder(ViewGroup parent, Picasso picasso, UserStorage userStorage, TodayViewBase listener,
                               LanguageSelector motivatorSource) {
        super(parent, R.layout.card_motivator, listener);
        this.picasso = picasso;
        this.userStorage = userStorage;
        this.motivatorSource = motivatorSource;
        ButterKnife.a(itemView, this);
    }

    @Override
    public final void bind(AlwaysAvailableSkillLevelItem item) {
        super.bind(item);
        SkillLevel skillLevel = item.skillLevel;
        // The title is set only when b2_2.v0 is false for the headline. replace swaps every
        // occurrence, so "Hi {{NAME}}, {{NAME}}!" with display name D becomes "Hi D, D!".
        if (!b2_2.v0(skillLevel.getHeadline())) {
            cardTitle.setText(TextFormatter.format(skillLevel.getHeadline().replace("{{NAME}}", userStorage.getDisplayName())));
        }
        // GONE, not INVISIBLE, so a card without an image keeps no space for the picture. The else
        // branch must set VISIBLE again because a recycled holder may still be GONE.
        if (b2_2.v0(skillLevel.getHeadlineImage())) {
            cardImage.setVisibility(View.GONE);
        } else {
            cardImage.setVisibility(View.VISIBLE);
            picasso.load(skillLevel.getHeadlineImage()).into(cardImage, null);
        }
        // A new listener on each bind replaces the one left from the holder's previous item.
        cardView.setOnClickListener(new ClickDispatcher(this, 18));
        showContent();
    }

    @Override
    public final boolean canDismiss() {
        return true;
    }

    @Override
    public final void animateContent(int baseDelay) {
        // The title starts 200 after baseDelay: a baseDelay of 100 gives 300.
        fadeSlideIn(cardTitle, 200 + baseDelay, null);
    }

    @Override
    public final void hideContent() {
        super.hideContent();
        // INVISIBLE keeps the title's space, so the card's height does not change while it is
        // hidden.
        cardTitle.setVisibility(View.INVISIBLE);
    }

    @Override
    public final void showContent() {
        super.showContent();
        cardTitle.setVisibility(View.VISIBLE);
    }
}
