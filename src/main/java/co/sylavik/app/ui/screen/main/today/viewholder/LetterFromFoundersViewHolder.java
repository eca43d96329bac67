/*
 * Shows a dismissible letter card whose title and text come from the lifecycle card config in the
 * bound item. The title and subtitle have the user's display name from UserStorage substituted in
 * and are passed through TextFormatter. When the config subtitle is not used, the text comes from
 * a string resource with the same substitution. The whole card is the tap target, through a
 * ClickDispatcher.
 */
package co.sylavik.app.ui.screen.main.today.viewholder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.compose.ui.platform.b2_2;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.sylavik.app.R;
import co.sylavik.shared.ruleengine.data.LifecycleCardConfig;

import app.ui.shared.TextFormatter;

import app.clicks.ClickDispatcher;

import app.storage.UserStorage;

import app.today2.TodayViewBase;

import feed2.FeedItem;
import feed2.LifecycleCardItem2;

public class LetterFromFoundersViewHolder extends BaseViewHolder {

    public static final int VIEW_TYPE = 0;

    @BindView(R.id.card_view)
    CardView cardView;

    @BindView(R.id.card_title)
    TextView cardTitle;

    @BindView(R.id.card_text)
    TextView cardText;

    /**
     * The display name is read on each bind, each time the title or text template is filled in.
     */
    public final UserStorage userStorage;

    public LetterFromFoundersViewHolder(ViewGroup parent, UserStorage userStorage, TodayViewBase view) {
        super(parent, R.layout.card_sphere_letter, view);
        this.userStorage = userStorage;
        ButterKnife.a(itemView, this);
    }


    @Override
    public final boolean canDismiss() {
        return true;
    }


    @Override
    public final void animateContent(int baseDelay) {
        // The title and text enter 200 apart after baseDelay. For example, baseDelay 100 gives 300
        // and 500.
        fadeSlideIn(cardTitle, 200 + baseDelay, null);
        fadeSlideIn(cardText, 400 + baseDelay, null);
    }

    @Override
    public final void bind(FeedItem item) {
        // The cast throws ClassCastException for any item that is not a LifecycleCardItem2.
        LifecycleCardItem2 lifecycleCardItem2 = (LifecycleCardItem2) item;

        super.bind(lifecycleCardItem2);

        LifecycleCardConfig lifecycleCardConfig = lifecycleCardItem2.config;

        // "{{NAME}}" is replaced with the user's display name
        if (!b2_2.v0(lifecycleCardConfig.getTitle())) {
            // When this branch is skipped, cardTitle is not set at all and keeps its previous
            // text, from the layout or from an earlier bind of this holder.
            String title = lifecycleCardConfig.getTitle().replace("{{NAME}}", userStorage.getDisplayName());
            cardTitle.setText(TextFormatter.format(title));
        }

        // When the config subtitle is not used, the card_sphere_letter_text resource is used with
        // the same substitution. cardText is therefore set on every bind.
        if (!b2_2.v0(lifecycleCardConfig.getSubtitle())) {
            String text = lifecycleCardConfig.getSubtitle().replace("{{NAME}}", userStorage.getDisplayName());
            cardText.setText(TextFormatter.format(text));
        } else {
            String text = cardText.getContext()
                    .getString(R.string.card_sphere_letter_text)
                    .replace("{{NAME}}", userStorage.getDisplayName());
            cardText.setText(TextFormatter.format(text));
        }

        // The card view is the only tap target, since this layout binds no button.
        cardView.setOnClickListener(new ClickDispatcher(this, 17));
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
