/*
 * Builds the Today plan, deciding which skill track cards and custom cards are shown today and
 * which state each card is in. Both kinds of card pass through filterVisibleCards, which checks
 * the completed-card table. Custom card progress is one preference value holding the uid of the
 * card in progress. The plan config comes through getConfig, which prefers the copy cached by
 * onFetch. The queries call each other: getAvailableCustomCards depends on hasSyncedCustomCards,
 * which may compute every skill track card's state.
 */
package today.plan;

import co.sylavik.shared.data.SkillGoal;
import co.sylavik.shared.data.enums.GoalState;
import co.sylavik.shared.data.enums.GoalType;
import co.sylavik.shared.data.SkillLevel;
import co.sylavik.shared.mvp.main.today.config.model.TodayPlanConfigJson;
import co.sylavik.shared.mvp.main.today.config.model.TodayPlanCustomCardJson;
import co.sylavik.shared.util.RuntimeAssert;

import com.google.common.collect.ImmutableList;

import app.skill.CurrentSkillLevelFinder;

import todayplan.TodayPlanState;
import todayplan.TodayPlanConfigModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.stream.Collectors;

import org.joda.time.DateTime;

import app.storage.StringPreference;
import app.storage.UserStorage;
import app.storage.TodayPlanProvider;

import app.repository.NameStore;
import app.repository.SkillGoalHabitStatRepository;
import app.repository.GoalRepository;

import app.todayplan.db.Identifiable;
import app.todayplan.db.TodayPlanCompletedCardTable;

import remoteconfig.RemoteConfig;

import today.config.TodayPlanRemoteConfig;

import app.time.AppDateTime;
import app.time.Clock2;

public final class TodayPlanManager implements RemoteConfig.RemoteConfigListener {

    public final CurrentSkillLevelFinder currentCardProvider;
    public final NameStore database;
    public final GoalRepository cardRepository;
    public final AppDateTime timeHelper;
    public final TodayPlanProvider preferences;
    public final SkillGoalHabitStatRepository cardConverter;
    public final StringPreference dravoVioIdProvider;
    public final TodayPlanRemoteConfig configProvider;
    /** The signed-in user; per-user plan flags (the champion animation's) are keyed by its id. */
    public final UserStorage userSession;
    /**
     * Cached domain config set by onFetch; while it is null, getConfig converts the provider's
     * config again on every call.
     */
    public TodayPlanConfigModel config;

    public TodayPlanManager(
            CurrentSkillLevelFinder currentCardProvider,
            NameStore database,
            GoalRepository cardRepository,
            AppDateTime timeHelper,
            TodayPlanProvider preferences,
            SkillGoalHabitStatRepository cardConverter,
            StringPreference dravoVioIdProvider,
            TodayPlanRemoteConfig configProvider,
            RemoteConfig remoteConfig,
            UserStorage userSession) {
        this.currentCardProvider = currentCardProvider;
        this.database = database;
        this.cardRepository = cardRepository;
        this.timeHelper = timeHelper;
        this.preferences = preferences;
        this.cardConverter = cardConverter;
        this.dravoVioIdProvider = dravoVioIdProvider;
        this.configProvider = configProvider;
        this.userSession = userSession;
        // Registering here lets each later successful fetch replace the cached config.
        remoteConfig.addListener(this);
    }

    /**
     * Returns up to maxCount cards of the list, keeping cards that are not completed and cards
     * completed today on the current skill track.
     */
    public <T extends Identifiable> ArrayList<T> filterVisibleCards(int maxCount, List<T> availableCards) {
        List<T> filteredCards = new ArrayList<>();
        // Stops once maxCount cards are kept, so later cards are never looked up; e.g. maxCount 2
        // over [A, B, C] with A completed yesterday keeps [B, C], and maxCount 0 keeps nothing.
        for (int i = 0; i < availableCards.size() && filteredCards.size() < maxCount; i++) {
            T card = availableCards.get(i);
            String cardId = card.getUid();
            com.yahoo.squidb.data.a_2 completedCard = database.findByName(cardId);
            // && binds tighter than ||, so a card is kept when it has no completed row, or when
            // its row's completion date is today and the row's skill track id equals the current
            // one.
            if (completedCard == null
                    || timeHelper.isSameDay(completedCard.containsNonNullValue(TodayPlanCompletedCardTable.completionDateField) ? new DateTime(completedCard.get(TodayPlanCompletedCardTable.completionDateField)) : null, Clock2.now())
                    && completedCard.get(TodayPlanCompletedCardTable.dravoVioIdField).equals(dravoVioIdProvider.getValue())) {
                filteredCards.add(card);
            }
        }
        // The cast holds because the list was created as an ArrayList.
        return (ArrayList<T>) filteredCards;
    }

    /**
     * Returns the visible custom cards for today, in config order, up to the configured number.
     */
    public ArrayList<TodayPlanCustomCardJson> getTodayCustomCards() {
        TodayPlanConfigModel todayPlanModel = getConfig();
        ImmutableList<TodayPlanCustomCardJson> customCards = ImmutableList.copyOf(todayPlanModel.getCustomCards());
        // Today's custom cards use the custom-card limit, while getAvailableCustomCards reads the
        // champion cards under their own limit.
        return filterVisibleCards(todayPlanModel.getMaxCustomCardsPerLevel(), customCards);
    }

    /**
     * Returns the visible available custom cards, up to the configured number, once the custom
     * cards are synced. Otherwise returns an empty list.
     */
    public List<TodayPlanCustomCardJson> getAvailableCustomCards() {
        // Until today's custom cards are synced, no available cards are offered, so callers that
        // open the first available card do nothing.
        if (hasSyncedCustomCards()) {
            TodayPlanConfigModel todayPlanModel = getConfig();
            ImmutableList<TodayPlanCustomCardJson> customCards = ImmutableList.copyOf(todayPlanModel.getChampionCards());
            return filterVisibleCards(todayPlanModel.getMaxChampionCardsPerLevel(), customCards);
        }
        return Collections.emptyList();
    }


    /**
     * Returns the SkillLevel set of cards to display in the Today UI.
     * This includes the current card and the next cards from a preset size.
     * If no skill track card is available it returns an empty list
     */
    public List<SkillLevel> getTodayCards() {
        SkillLevel currentSkillLevel = currentCardProvider.findCurrentSkillLevel();
        if (currentSkillLevel == null) {
            return Collections.emptyList();
        } else {
            String skillId = currentSkillLevel.getSkillId();
            List<SkillLevel> journeyCards = cardRepository.listBySkill(skillId);
            ArrayList<SkillLevel> todayCards = filterVisibleCards(getConfig().getMaxJourneyCardsPerLevel(), journeyCards);
            // The current card is looked up by the skill id and put first whenever the filter
            // dropped it or never reached it.
            SkillLevel currentCard = cardRepository.findGoalByName(skillId);
            if (!todayCards.contains(currentCard)) {
                // A full list drops its last card to make room, so the size stays within the
                // limit; e.g. limit 3 with [A, B, C] and current card X gives [X, A, B]. An empty
                // list loses nothing, so a limit of 0 still yields [X].
                if (todayCards.size() == getConfig().getMaxJourneyCardsPerLevel() && !todayCards.isEmpty()) {
                    todayCards.remove(todayCards.size() - 1);
                }
                todayCards.add(0, currentCard);
            }

            return todayCards;
        }
    }

    /**
     * Each card goes through computeCardState, which builds today's cards again for any goal card
     * not completed today.
     */
    public List<TodayPlanState> getCardStates() {
        return getTodayCards()
                .stream()
                .map(new CardStateMapper(this, 1))
                .collect(Collectors.toList());
    }

    public TodayPlanState getCardState(String customCardId) {
        // The in-progress check runs first, so a card that is both in progress and in the
        // completed table reports IN_PROGRESS.
        if (customCardId.equals(preferences.getTodayPlan().getString("customCardInProgress", ""))) {
            return TodayPlanState.IN_PROGRESS;
        } else if (database.findByName(customCardId) != null) {
            return TodayPlanState.COMPLETED;
        } else {
            return TodayPlanState.LOCKED;
        }
    }

    public TodayPlanState computeCardState(SkillLevel skillLevelCard) {
        // A goal card counts as completed only when its skill goal was last completed today;
        // otherwise it is in progress when it leads today's list or the card before it is
        // COMPLETED, e.g. [A(COMPLETED), B, C] makes B IN_PROGRESS and C LOCKED.
        if (skillLevelCard.getType() == GoalType.GOAL) {
            boolean cardCompleted = false;
            SkillGoal existingSkillGoal = skillLevelCard.getSkillGoal();
            if (existingSkillGoal != null) {
                DateTime completionDate = cardConverter.getLastCompletedDate(existingSkillGoal);
                cardCompleted = timeHelper.isSameDay(completionDate, Clock2.now());
            }
            if (cardCompleted) {
                return TodayPlanState.COMPLETED;
            } else {
                List<SkillLevel> todayCards = getTodayCards();
                int position = todayCards.indexOf(skillLevelCard);
                if (position == -1) {
                    // A goal card missing from today's cards reports LOCKED after
                    // RuntimeAssert.crashInDebug is called.
                    RuntimeAssert.crashInDebug("Trying to get goal card from Journey cards for today, but goal card is not found");
                    return TodayPlanState.LOCKED;
                }
                if (position == 0 || todayCards.get(position - 1).getState() == GoalState.COMPLETED) {
                    return TodayPlanState.IN_PROGRESS;
                } else {
                    return TodayPlanState.LOCKED;
                }
            }
        } else {
            // Other card types map their stored state directly: UNLOCKED and IN_PROGRESS both show
            // as in progress, COMPLETED as completed, and any other state as LOCKED.
            switch (skillLevelCard.getState()) {
                case IN_PROGRESS:
                case UNLOCKED:
                    return TodayPlanState.IN_PROGRESS;
                case COMPLETED:
                    return TodayPlanState.COMPLETED;
                default:
                    return TodayPlanState.LOCKED;
            }
        }
    }

    /**
     * Returns true if all of today's custom cards are found in local storage or, when there are
     * none, if no card of today is locked
     */
    public boolean hasSyncedCustomCards() {
        List<TodayPlanCustomCardJson> customCards = getTodayCustomCards();
        // Custom cards are compared by uid, through PropertyExtractor kind 0.
        List<String> cardsIds =
                customCards.stream().map(new PropertyExtractor<TodayPlanCustomCardJson, String>(0)).collect(Collectors.toList());
        // With no custom cards today, a single LOCKED skill track card makes the result false,
        // while an empty skill track list gives true because allMatch on an empty stream is true.
        if (cardsIds.isEmpty()) {
            // No custom cards for today: only the skill track card states count
            return getCardStates()
                    .stream().allMatch(state -> state != TodayPlanState.LOCKED);
        } else {
            // Otherwise all of today's custom card ids must be present locally
            return new HashSet<>(database.queryAllNames()).containsAll(cardsIds);
        }
    }

    public TodayPlanConfigModel getConfig() {
        // Throws IllegalStateException from ConfigNotAvailableSupplier when neither a cached nor a
        // provider config exists; the converted provider config is not stored, so only onFetch
        // fills the cache.
        return (config != null)
                ? config
                : configProvider.getConfig()
                .map(TodayPlanConfigJson::toDomainModel)
                .orElseThrow(new ConfigNotAvailableSupplier());
    }

    /**
     * Call this method to mark a locked custom card as the current card in progress
     */
    public void setCustomCardInProgress(String cardId) {
        // Only a LOCKED card can become in progress, so a completed card or the one already in
        // progress is left alone; only one uid is stored, so a new card replaces the earlier one.
        if (getCardState(cardId) != TodayPlanState.LOCKED) {
            return;
        }
        preferences.getTodayPlan().putString("customCardInProgress", cardId);
    }

    @Override
    public void onFetch(boolean fetchWasSuccessful) {
        // A failed fetch or an absent config keeps the previous cache, which may still be null.
        if (fetchWasSuccessful && this.configProvider.getConfig().isPresent()) {
            this.config = this.configProvider.getConfig().get().toDomainModel();
        }
    }
}
