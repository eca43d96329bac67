/*
 * Decides which card to open once a card is finished. onCardCompleted first checks whether a
 * completed goal card stops the chain, then looks up the next skill track card by position. When
 * that card is among today's cards it is unlocked; otherwise openFirstAvailableCard falls back to
 * custom cards. A custom card is opened only by marking it in progress, which TodayPlanManager
 * ignores unless the card is still locked.
 */
package today.plan;

import co.sylavik.shared.data.enums.GoalState;
import co.sylavik.shared.data.enums.GoalType;
import co.sylavik.shared.data.SkillLevel;
import co.sylavik.shared.mvp.main.today.config.model.TodayPlanCustomCardJson;

import app.skill.SkillGoalUnlocker;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;

import app.storage.ExperimentStorage;

import app.repository.GoalRepository;

import app.skill.SkillUnlockRecorder;

import app.time.AppDateTime;
import app.time.Clock2;

public final class CardUnlockHandler {

    public final SkillGoalUnlocker cardOpener;
    public final TodayPlanManager manager;
    public final AppDateTime timeHelper;
    public final SkillUnlockRecorder skillUnlockStore;
    public final TodayPlanManagerHolder managerHolder;
    public final GoalRepository cardRepository;

    public CardUnlockHandler(
            SkillGoalUnlocker cardOpener,
            TodayPlanManager manager,
            AppDateTime timeHelper,
            SkillUnlockRecorder skillUnlockStore,
            TodayPlanManagerHolder manager2Holder,
            GoalRepository cardRepository) {
        this.cardOpener = cardOpener;
        this.manager = manager;
        this.timeHelper = timeHelper;
        this.skillUnlockStore = skillUnlockStore;
        this.managerHolder = manager2Holder;
        this.cardRepository = cardRepository;
    }

    /**
     * Tries today's visible custom cards first and only then the available cards from the holder's
     * manager; when both lists are empty nothing changes.
     */
    public void openFirstAvailableCard() {
        ArrayList<TodayPlanCustomCardJson> todayCustomCards = manager.getTodayCustomCards();
        if (!todayCustomCards.isEmpty()) {
            manager.setCustomCardInProgress(todayCustomCards.get(0).getUid());
        } else {
            List<TodayPlanCustomCardJson> allCustomCards = managerHolder.manager.getAvailableCustomCards();
            if (!allCustomCards.isEmpty()) {
                managerHolder.manager.setCustomCardInProgress(allCustomCards.get(0).getUid());
            }
        }
    }

    /**
     * Opens the card that follows a completed card.
     *
     * <p>
     * Does nothing for a completed goal card with a skill goal whose value is above 1, or whose
     * skill was unlocked on an earlier day. Otherwise unlocks the next card of the skill track
     * when it is part of today's cards, else opens the first available custom card.
     */
    public void onCardCompleted(SkillLevel card) {
        boolean skipOpeningNextCard;

        // Only a completed GOAL card with a skill goal can stop the chain: a goal value of 2
        // always skips, while a value of 1 skips only when the skill's stored unlock date exists
        // and falls on a day other than now, so a null date lets the chain go on.
        if (card.getType() == GoalType.GOAL && card.getState() == GoalState.COMPLETED && card.getSkillGoal() != null) {
            if (card.getSkillGoal().getValue() <= 1) {
                String skillId = card.getSkillId();
                String unlockDateKey = "skillUnlockDate_" + skillId;
                // The key includes the skill id, so each skill's unlock date is read under its own
                // key.
                DateTime unlockDate = skillUnlockStore.preferences.storage.getDate(ExperimentStorage.buildKey("SkillManager", unlockDateKey));
                skipOpeningNextCard = unlockDate != null && !timeHelper.isSameDay(unlockDate, Clock2.now());
            } else {
                skipOpeningNextCard = true;
            }
        } else {
            skipOpeningNextCard = false;
        }

        if (skipOpeningNextCard) {
            return;
        }

        // The next card is the one at position + 1 in the same skill, e.g. a card at position 3
        // leads to position 4; when that card is missing or not among today's cards, a custom card
        // is opened instead.
        int position = card.getPosition() + 1;
        String skillId = card.getSkill().getUid();
        SkillLevel nextCard = cardRepository.findBySkillAndPosition(position, skillId);
        if (nextCard != null) {
            // Membership uses List.contains, so it rests on SkillLevel's equals.
            if (manager.getTodayCards().contains(nextCard)) {
                cardOpener.unlockIfLocked(nextCard);
            } else {
                openFirstAvailableCard();
            }
        } else {
            // No SkillLevel left in current skill track to open
            openFirstAvailableCard();
        }
    }
}
