package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import co.sylavik.app.R;
import co.sylavik.app.ui.views.IconButton;

import feed2.DailyCoachingItem;

/**
 * Binding of layout card_daily_coaching, as co.sylavik.app.DataBinderMapperImpl builds it: the
 * daily coaching card's header (the date), title and description (the coaching's subtitle), its
 * play button (the config's button text, if any) and options button. The item's fields hold these
 * as app.coaching.DailyCoachingItemFactory fills them: the date in imageUrl, the title in
 * description, the subtitle in deeplink, the button text in textColor. A nightly coaching shows on
 * a dark card with light text.
 */
public class CardDailyCoachingBinding extends ViewDataBinding {
    public final View cardContainer;
    public final TextView headerView;
    public final TextView titleView;
    public final TextView descriptionView;
    public final IconButton playButton;
    public final ImageView optionsButton;

    public DailyCoachingItem entity;
    public boolean isNightly;

    public CardDailyCoachingBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.cardContainer = root.findViewById(R.id.cardContainer);
        this.headerView = root.findViewById(R.id.headerView);
        this.titleView = root.findViewById(R.id.titleView);
        this.descriptionView = root.findViewById(R.id.descriptionView);
        this.playButton = root.findViewById(R.id.playButton);
        this.optionsButton = root.findViewById(R.id.optionsButton);
    }

    public void setEntity(DailyCoachingItem entity) {
        this.entity = entity;
        headerView.setText(entity == null ? null : entity.imageUrl);
        titleView.setText(entity == null ? null : entity.description);
        descriptionView.setText(entity == null ? null : entity.deeplink);
        if (entity != null && entity.textColor != null) {
            playButton.setText(entity.textColor);
        }
    }

    public void setIsNightly(boolean isNightly) {
        this.isNightly = isNightly;
        cardContainer.setBackgroundColor(getRoot().getResources().getColor(isNightly ? R.color.black_three : android.R.color.white));
        int textColor = getRoot().getResources().getColor(isNightly ? android.R.color.white : android.R.color.black);
        titleView.setTextColor(textColor);
        descriptionView.setTextColor(textColor);
    }

    public void setContentDescriptionText(String text) {
        cardContainer.setContentDescription(text);
    }
}
