/*
 * Static helpers that drive onboarding UI on the main screen: one dialog that asks the user to
 * commit to a goal, one that ends onboarding, and tooltip steps aimed at cards in the Today
 * recycler. Dialog text prefers entries from the passed strings map and falls back to app
 * resources, with {{NAME}} and {{GOAL_NAME}} placeholders filled in. The tip methods first find a
 * target view, then use MainActivity's tooltipHelper to pause or cancel the tip sequence. They
 * show the tip once the view is laid out or scrolled into place, passing a ViewCallback on to the
 * actions that show it.
 */
package app.onboarding;

import android.content.DialogInterface;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import app.analytics.AnalyticsEvent;
import app.clicks.DialogDismissListener;
import app.ui.shared.AlertDialogBuilder;
import app.storage.UserStorage;
import app.task.Task2;
import app.today3.PlanInProgressViewHolder;

import co.sylavik.app.ui.screen.main.MainActivity;
import co.sylavik.app.ui.views.AnimatedGoalView;
import co.sylavik.app.ui.views.TopImageRecyclerViewWrapper;
import co.sylavik.shared.data.Skill;
import co.sylavik.shared.data.SkillGoal;
import co.sylavik.shared.util.Action;

import co.sylavik.app.R;

import com.squareup.picasso.Picasso;

import feed2.FeedItem;
import feed2.RitualItem;
import layout.MeasuredLayoutListener;
import today.TodayAdapter;
import todayplan.TodayPlanItem;
import todayplan.TodayPlanEntry;
import tooltip.TutorialBuilder;

import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Optional;

public final class OnboardingDialogs {

    /**
     * Find the letter animation view on the plan in progress card.
     *
     * @param recyclerView Today's recycler.
     */
    @Nullable
    public static View findCardLetterView(@NonNull RecyclerView recyclerView) {
        // Fast path: the letter image is found by id anywhere under the recycler, and only when it
        // is absent are the bound holders scanned.
        View view = recyclerView.findViewById(R.id.cardLetterImage);
        if (view != null) {
            return view;
        }

        // Only children currently attached to the recycler are checked, so a card scrolled out of
        // view is not found.
        for (int i = 0; i < recyclerView.getChildCount(); i++) {
            RecyclerView.ViewHolder holder = recyclerView.getChildViewHolder(recyclerView.getChildAt(i));
            // 42 is the view type of the plan in progress card
            if (holder.getItemViewType() == 42) {
                PlanInProgressViewHolder viewHolder = (PlanInProgressViewHolder) holder;

                TodayPlanEntry todayPlanEntry = (TodayPlanEntry) viewHolder.item;
                if (todayPlanEntry instanceof TodayPlanItem && ((TodayPlanItem) todayPlanEntry).card.isContent()) {
                    // This returns the whole card's item view, not the letter image inside it, and
                    // only when the bound item is a TodayPlanItem whose level is content (the letter to open).
                    return viewHolder.itemView;
                }
            }
        }
        // null when no attached card qualifies; showCardLetterTip then cancels the tips.
        return null;
    }

    public static void showCommitToGoalDialog(@NonNull Skill skill,
                                              @NonNull Map<String, String> strings,
                                              @NonNull MainActivity activity,
                                              @NonNull Picasso picasso,
                                              @NonNull UserStorage userStorage,
                                              @NonNull Action onTomorrowSelected,
                                              @NonNull Action onNotReadyYet,
                                              @NonNull Locale locale) {
        String iconUrl = skill.getIconUrl();
        String color = skill.getColor();
        // Each remote string is optional; a missing key falls back to a bundled resource further
        // down.
        Optional<String> topText = Optional.ofNullable(strings.get("onboarding_dialog_commit_to_goal_top_text"));
        Optional<String> bottomText = Optional.ofNullable(strings.get("onboarding_dialog_commit_to_goal_bottom_text"));
        Optional<String> positiveCta = Optional.ofNullable(strings.get("onboarding_dialog_commit_to_goal_positive_button"));
        Optional<String> neutralCta = Optional.ofNullable(strings.get("onboarding_dialog_commit_to_goal_neutral_button"));
        AnimatedGoalView animatedGoalView = new AnimatedGoalView(activity);
        animatedGoalView.bind(1, iconUrl, color);
        AlertDialogBuilder builder = new AlertDialogBuilder(activity);
        builder.picasso = picasso;
        // Labels are upper-cased with the given locale whether they are remote or bundled, so "ok"
        // becomes "OK" either way.
        builder.positiveText = positiveCta.isPresent() ? positiveCta.get().toUpperCase(locale) : activity.getString(R.string.onboarding_dialog_commit_postive_button).toUpperCase(locale);
        builder.neutralText = neutralCta.isPresent() ? neutralCta.get().toUpperCase(locale) : activity.getString(R.string.onboarding_dialog_commit_neutral_button).toUpperCase(locale);
        builder.setAccentColor(R.color.theme_color_accent);
        // Not cancelable, so the dialog is left through the positive or neutral button, and each
        // one runs its callback and logs an analytics event.
        builder.cancelable = false;
        builder.dialogButtonListener = new AlertDialogBuilder.DialogButtonListener() {
            @Override
            public void onPositive(DialogInterface dialog) {
                onTomorrowSelected.invoke();
                AnalyticsEvent.track("Tap Commit Tomorrow WT");
            }

            @Override
            public void onNeutral(DialogInterface dialog) {
                onNotReadyYet.invoke();
                AnalyticsEvent.track("Tap Not Ready Commit WT");
            }
        };
        builder.positiveListener = new GoalViewPositiveListener(animatedGoalView, 0);
        builder.negativeListener = new GoalViewNegativeListener(animatedGoalView, 0);
        AlertDialogBuilder.ImageDialog imageDialog = builder.new ImageDialog(builder);
        imageDialog.imageRes = R.drawable.ic_8am_remind;
        imageDialog.setTitle(R.string.dialog_onboarding_all_set);
        AlertDialogBuilder.CustomDialog dialog = imageDialog.withCustomView();
        // Remote top text has {{NAME}} replaced by the display name; the bundled fallback is used
        // as it is.
        dialog.addText(
                topText.isPresent() ? topText.get().replace("{{NAME}}", userStorage.getDisplayName())
                        : activity.getString(R.string.onboarding_dialog_commit_text),
                0, -1);
        // The order of adding sets the layout: top text, then the animated goal view, then the
        // bottom text.
        dialog.views.add(animatedGoalView);
        // The bundled fallback receives the display name as a format argument instead of a
        // placeholder.
        dialog.addText(
                bottomText.isPresent() ? bottomText.get().replace("{{NAME}}", userStorage.getDisplayName())
                        : activity.getString(R.string.onboarding_dialog_commit_ask_for_commit, userStorage.getDisplayName()),
                0, -1);
        activity.showDialog(dialog.build().create());
    }

    /**
     * Show the onboarding "embark" dialog at the end of the onboarding.
     */
    public static void showEmbarkDialog(@NonNull MainActivity activity,
                                        @NonNull UserStorage userStorage,
                                        @NonNull Picasso picasso,
                                        @NonNull Action startPlan) {
        AlertDialogBuilder builder = new AlertDialogBuilder(activity);
        builder.picasso = picasso;
        builder.dismissListener = new DialogDismissListener(activity, 2);
        builder.dialogButtonListener = new AlertDialogBuilder.DialogButtonListener() {
            @Override
            public void onPositive(DialogInterface dialog) {
                AnalyticsEvent.track("Tap Embark WT");
                startPlan.invoke();
            }

            @Override
            public void onNeutral(DialogInterface dialog) {
                // Neutral is the only button given text here, and it routes to onPositive, so the
                // tap is tracked and the plan is started.
                onPositive(dialog);
            }
        };
        builder.setNeutralText(R.string.onboarding_dialog_end_button);
        builder.setAccentColor(R.color.theme_color_accent);
        AlertDialogBuilder.ImageDialog imageDialog = builder.new ImageDialog(builder);
        imageDialog.imageRes = R.drawable.img_on_you_own;
        imageDialog.setTitle(R.string.onboarding_dialog_end_title);
        AlertDialogBuilder.ConfirmDialog confirmDialog = imageDialog.withConfirm();
        // The display name is passed as the format argument of the body string.
        confirmDialog.confirmationMessage = activity.getString(R.string.onboarding_dialog_end_text, userStorage.getDisplayName());
        activity.showDialog(confirmDialog.build().create());
    }

    @NonNull
    public static Task2<Boolean> showCardLetterTip(@NonNull MainActivity activity,
                                                   @NonNull ViewCallback onViewReady,
                                                   @NonNull RecyclerView recyclerView) {
        View cardLetterView = findCardLetterView(recyclerView);
        final Task2<Boolean> task;

        if (cardLetterView != null) {
            TutorialBuilder tutorialBuilder = new TutorialBuilder(activity);
            tutorialBuilder.targetView = cardLetterView;
            tutorialBuilder.overlayColorRes = android.R.color.transparent;
            tutorialBuilder.targetPadding = 40;
            // Touching outside dismisses the tutorial; its listener gets the target view, the
            // callback and the activity.
            tutorialBuilder.cancelOnTouchOutside = true;
            tutorialBuilder.listener = new TourClickListener(cardLetterView, onViewReady, activity);
            tutorialBuilder.build().show(activity);
            // The returned task is already complete; true means the tip was shown, so callers can
            // chain on it without waiting.
            task = Task2.forResult(true);
        } else {
            // no card letter, then trigger the end of the tips.
            activity.tooltipHelper.cancelTips();
            // false tells the caller that no tip appeared and the tips were ended.
            task = Task2.forResult(false);
        }

        return task;
    }

    public static void showTipWhenMeasured(@NonNull View viewToWatch,
                                           @NonNull ViewCallback viewCallback,
                                           @NonNull MainActivity activity,
                                           @NonNull String text) {
        // Tips are paused before this tip appears, whether it shows at once or after layout.
        activity.tooltipHelper.pauseTips();

        ShowTipAction showTipAction = new ShowTipAction(viewToWatch, viewCallback, activity, text);
        // A width above zero means the view has been measured, so the tip shows now; otherwise
        // MeasuredLayoutListener waits for a layout pass and then runs the same action.
        if (viewToWatch.getMeasuredWidth() > 0) {
            showTipAction.invoke();
        } else {
            viewToWatch.getViewTreeObserver().addOnGlobalLayoutListener(new MeasuredLayoutListener(viewToWatch, showTipAction));
        }
    }

    public static void showRitualTip(@NonNull MainActivity activity,
                                     @NonNull String defaultText,
                                     @NonNull Map<String, String> strings,
                                     @NonNull UserStorage userStorage,
                                     @NonNull SkillGoal skillGoal,
                                     @NonNull ViewCallback viewCallback) {

        TopImageRecyclerViewWrapper wrapper = activity.tabNavigator.getCurrentTab().tabContent.topImageWrapper;
        RecyclerView todayRecyclerView = wrapper.getRecyclerView();

        @Nullable
        View ritualCard = todayRecyclerView.findViewById(R.id.ritualCard);
        // The cast needs the current tab's recycler to hold a TodayAdapter; any other adapter
        // throws ClassCastException.
        TodayAdapter todayAdapter = (TodayAdapter) todayRecyclerView.getAdapter();
        List<FeedItem> items = todayAdapter.data.items;
        // Stays -1 when the list has no RitualItem; otherwise it holds the index of the first one.
        int ritualPosition = -1;
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i) instanceof RitualItem) {
                ritualPosition = i;
                break;
            }
        }
        RecyclerView secondaryRecyclerView = wrapper.secondaryRecyclerView;

        int offset = 0;
        if (ritualCard != null) {
            // The ritual position is looked up in the secondary recycler, and visibility is judged
            // by the wrapper, not by the recycler itself.
            RecyclerView.ViewHolder ritualHolder = secondaryRecyclerView.findViewHolderForAdapterPosition(ritualPosition);
            boolean ritualVisible = ritualHolder != null && ritualHolder.itemView != null && wrapper.isItemVisible(ritualHolder.itemView);
            // Visible card: build the text and show the tip on it without scrolling or waiting.
            if (ritualVisible) {
                Optional<String> optTip = Optional.ofNullable(strings.get("onboarding_tip_ritual_text"));
                // Remote text wins over defaultText, and both get the display name for {{NAME}}
                // and the goal title for {{GOAL_NAME}}.
                String text = (optTip.isPresent() ? optTip.get() : defaultText)
                        .replace("{{NAME}}", userStorage.getDisplayName())
                        .replace("{{GOAL_NAME}}", skillGoal.getTitle());
                RecyclerView.ItemAnimator itemAnimator = todayRecyclerView.getItemAnimator();
                if (itemAnimator != null) {
                    // isRunning with a listener calls it back once running item animations end, or
                    // right away if none are running, so the tip lands on a settled card.
                    itemAnimator.isRunning(() -> OnboardingDialogs.showTipWhenMeasured(ritualCard, viewCallback, activity, text));
                } else {
                    OnboardingDialogs.showTipWhenMeasured(ritualCard, viewCallback, activity, text);
                }
                // Returning here skips the offset work and the delayed TrackingTask below.
                return;
            }
        }

        // Reached when the card view is not found or its holder is not visible; if the holder
        // turns out to be visible here, offset stays 0.
        RecyclerView.ViewHolder ritualHolder = secondaryRecyclerView.findViewHolderForAdapterPosition(ritualPosition);
        boolean ritualVisible = ritualHolder != null && ritualHolder.itemView != null && wrapper.isItemVisible(ritualHolder.itemView);
        if (!ritualVisible) {
            RecyclerView.ViewHolder ritualViewHolder = secondaryRecyclerView.findViewHolderForAdapterPosition(ritualPosition);
            if (ritualViewHolder != null) {
                View ritualView = ritualViewHolder.itemView;
                if (ritualView != null) {
                    // The offset from computeOffset is used below as a delay in milliseconds.
                    offset = wrapper.computeOffset(ritualView, 0, 0);
                }
            }
        }

        // wait for the scroll offset, at most 500 ms, before continuing
        Task2.delay(Math.min(offset, 500)).continueWith(new TrackingTask(activity, defaultText, strings, userStorage, skillGoal, viewCallback, 0), Task2.DEFAULT_EXECUTOR);
    }

    /**
     * Callback handed to the actions and listeners that show a tip, which give a View back to the
     * caller through it.
     */
    public interface ViewCallback {
        void onViewReady(@NonNull View view);
    }
}
