package today.plan;

import co.sylavik.shared.mvp.main.today.config.model.TodayPlanCustomCardJson;

import java.util.ArrayList;
import java.util.List;

import app.storage.TodayPlanProvider;

/**
 * Moves the in-progress marker from a completed custom card to the next one, first within today's
 * cards, then within the available cards.
 */
public final class CustomCardNavigator {

    public final TodayPlanManager planManager;
    public final TodayPlanProvider preferences;
    public final MarkCardAsCompletedUseCase completionUseCase;
    public final TodayPlanManagerHolder holder;

    public CustomCardNavigator(
            TodayPlanManager planManager,
            TodayPlanProvider preferences,
            MarkCardAsCompletedUseCase completionUseCase,
            TodayPlanManagerHolder holder) {
        this.planManager = planManager;
        this.preferences = preferences;
        this.completionUseCase = completionUseCase;
        this.holder = holder;
    }

    /**
     * Marks the custom card as completed, clears the card in progress and advances to the next card.
     *
     * <p>When the completed card is in {@code todayCards}: moves to the next {@code todayCards}
     * entry. If last, moves to the first available custom card.
     *
     * <p>When not in {@code todayCards}: advances within the available cards without affecting
     * {@code todayCards}.
     */
    public void advanceToNextCard(TodayPlanCustomCardJson completedCard) {
        completionUseCase.markCardCompleted(completedCard.getUid());
        // Cleared before advancing so that, when no next card is found, no custom card is left in
        // progress.
        preferences.getTodayPlan().putString("customCardInProgress", null);

        ArrayList<TodayPlanCustomCardJson> todayCards = planManager.getTodayCustomCards();
        // When markCardCompleted wrote today's date on the current track, filterVisibleCards still
        // keeps the card and indexOf finds it. Otherwise -1 sends it to the available-cards
        // branch.
        int index = todayCards.indexOf(completedCard);

        if (index != -1) {
            int nextIndex = index + 1;
            if (nextIndex < todayCards.size()) {
                // Next card in todayCards deck
                planManager.setCustomCardInProgress(todayCards.get(nextIndex).getUid());
            } else {
                // End of todayCards deck — move to first available custom card
                List<TodayPlanCustomCardJson> allCards = holder.manager.getAvailableCustomCards();
                if (!allCards.isEmpty()) {
                    holder.manager.setCustomCardInProgress(allCards.get(0).getUid());
                }
            }
        } else {
            // Completed card is not in todayCards — advance within the available cards
            List<TodayPlanCustomCardJson> allCards = planManager.getAvailableCustomCards();
            int allIndex = allCards.indexOf(completedCard);
            // A card that is last or absent from the available list leaves nothing in progress.
            if (allIndex != -1 && allIndex + 1 < allCards.size()) {
                planManager.setCustomCardInProgress(allCards.get(allIndex + 1).getUid());
            }
        }
    }
}
