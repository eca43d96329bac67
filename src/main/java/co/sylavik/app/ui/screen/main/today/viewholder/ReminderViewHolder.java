/*
 * Fills a skill level's reminder card and wires its two click targets: on each bind the card body
 * and its button get separate dispatchers, with kinds 19 and 18. onReminderClicked is static and
 * takes the holder; it builds a ReminderDialog from the holder's context and helper and points the
 * dialog's listener back at the holder. The title and button are hidden, shown and staggered in
 * together with the base content.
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

import app.animation.ReminderHelper;
import app.callbacks3.CallbackDispatcher;
import app.clicks.ClickDispatcher;
import app.clicks.ViewClickListener;
import app.storage.UserStorage;
import app.today2.TodayViewBase;
import app.ui.shared.TextFormatter;

import co.sylavik.app.R;
import co.sylavik.app.ui.dialogs.ReminderDialog;

import feed2.ConditionalSkillLevelItem;

/**
 * Reminder card of a skill level: its headline, with "{{NAME}}" filled in. A click on the card
 * opens the level (ClickDispatcher kind 19); its button (ViewClickListener kind 18) offers a
 * ReminderDialog, whose choice goes back to the presenter through CallbackDispatcher.
 */
public class ReminderViewHolder extends BaseViewHolder<ConditionalSkillLevelItem> {

    public static final int VIEW_TYPE = 4;
    /**
     * The kind that onReminderClicked passes to CallbackDispatcher.
     */
    public static final int INITIAL_VALUE = 0;

    @BindView(R.id.card_view)
    CardView cardView;

    @BindView(R.id.card_title)
    TextView cardTitle;

    @BindView(R.id.card_button)
    Button cardButton;

    public final UserStorage userStorage;
    public final ReminderHelper reminderHelper;

    public ReminderViewHolder(ViewGroup parent, TodayViewBase listener, UserStorage userStorage, ReminderHelper reminderHelper) {
        super(parent, R.layout.card_reminder, listener);
        this.userStorage = userStorage;
        this.reminderHelper = reminderHelper;
        ButterKnife.a(itemView, this);
    }

    /** Offers the reminder times; the chosen one reaches the presenter for the bound item. */
    public static void onReminderClicked(ReminderViewHolder holder) {
        ReminderDialog dialog = new ReminderDialog(holder.itemView.getContext(), holder.reminderHelper);
        // The listener is set before show, so a choice made as soon as the dialog appears has
        // somewhere to go. Each click builds a new dialog and a new dispatcher.
        dialog.listener = new CallbackDispatcher(holder, INITIAL_VALUE);
        dialog.show();
    }

    @Override
    public final void bind(ConditionalSkillLevelItem item) {
        super.bind(item);
        String headline = item.skillLevel.getHeadline();
        // The title changes only when b2_2.v0 is false for the headline, and every "{{NAME}}" in
        // it is replaced by the display name.
        if (!b2_2.v0(headline)) {
            cardTitle.setText(TextFormatter.format(headline.replace("{{NAME}}", userStorage.getDisplayName())));
        }
        cardView.setOnClickListener(new ClickDispatcher(this, 19));
        // Both listeners are replaced on every bind, so a recycled holder never keeps the previous
        // item's handlers.
        cardButton.setOnClickListener(new ViewClickListener(this, 18));
        showContent();
    }

    @Override
    public final boolean canDismiss() {
        return true;
    }

    @Override
    public final void animateContent(int baseDelay) {
        fadeSlideIn(cardTitle, 200 + baseDelay, null);
        // The button follows the title by 200: a baseDelay of 0 starts them at 200 and 400.
        fadeSlideIn(cardButton, 400 + baseDelay, null);
    }

    @Override
    public final void hideContent() {
        super.hideContent();
        cardTitle.setVisibility(View.INVISIBLE);
        cardButton.setVisibility(View.INVISIBLE);
    }

    @Override
    public final void showContent() {
        super.showContent();
        cardTitle.setVisibility(View.VISIBLE);
        cardButton.setVisibility(View.VISIBLE);
    }
}
