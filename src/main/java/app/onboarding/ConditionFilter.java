/*
 * Packs many unrelated filter tests into one Predicate: the constructor stores an operand and an
 * integer kind, and test casts its argument and the operand to the types that kind expects, then
 * returns that check's result. Kinds 0 to 13 each have their own case, and any other kind falls to
 * the streak check in default. Every case casts the tested value, so a value of the wrong type for
 * the kind fails with ClassCastException when test runs.
 */
package app.onboarding;

import androidx.compose.ui.platform.b2_2;

import app.circle.ContentOwnerHolder;
import app.circle2.CircleConfig;
import co.sylavik.shared.Ln;
import co.sylavik.shared.billing.PlanCodeLookup;
import co.sylavik.shared.billing.WebPlanRepository;
import co.sylavik.shared.data.GarviDexEntry;
import co.sylavik.shared.data.SkillGoal;
import co.sylavik.shared.data.SkillLevel;
import co.sylavik.shared.data.Dravovio;
import co.sylavik.shared.data.enums.GoalState;
import co.sylavik.shared.feature.streak.config.data.StreakRequiredActionConfigJson;
import co.sylavik.shared.feature.today.sections.data.TodaySectionConfigJson;
import app.content5.ContentPage;
import app.time.AppDateTime;
import app.time.DateUtils;
import app.download2.GarviDexDownloadManager;
import editorial2.StoreItem;
import feed2.FeedItem;
import app.feedback3.ContentPageFeedbackBase;
import app.members.ItemModel;
import livesession.SolneZo;
import livesession.SolneZoModel;
import app.members.MemberListPresenter;
import remoteconfig.OnboardingStep2;
import app.random.ValueMap;
import app.today.sections.TodayItemsUseCase;
import app.skill.DravoVioLookup;
import app.streak3.StreakActionKeys;
import userproperties.UserPropertyProvider;

import java.util.Collections;
import java.util.function.Predicate;

import org.joda.time.DateTime;

/**
 * A set of predicates, the one used is chosen by the kind.
 */
public final class ConditionFilter implements Predicate<Object> {

    /**
     * The second object each check reads, such as a manager, lookup, use case or item to compare
     * against, depending on kind; case 7 ignores it.
     */
    public final Object operand;

    /**
     * Selects the switch branch in test; any value outside 0 to 13, including negatives, selects
     * the streak check in default.
     */
    public final int kind;

    public ConditionFilter(Object object, int kind) {
        this.kind = kind;
        this.operand = object;
    }

    @Override
    public boolean test(Object value) {
        switch (kind) {
            case 0:
                OnboardingStep2 step = (OnboardingStep2) value;
                EnergyOnboardingManager energyOnboardingManager = (EnergyOnboardingManager) operand;
                // Passes steps that the manager's own steps list holds but the static STEPS
                // collection does not.
                return energyOnboardingManager.steps.contains(step) && !EnergyOnboardingManager.STEPS.contains(step);
            case 1:
                // Here operand is a Class, so this passes feed items of that class or any
                // subclass; a null value fails because isInstance returns false for null.
                return ((Class<?>) operand).isInstance((FeedItem) value);
            case 2:
                String code = (String) value;
                PlanCodeLookup planCodeLookup = (PlanCodeLookup) operand;
                return planCodeLookup.planStore.hasPlan(code);
            case 3:
                String code2 = (String) value;
                WebPlanRepository repository = (WebPlanRepository) operand;
                return repository.planRequester.isWebSku(code2);
            case 4:
                CircleConfig circleConfig = (CircleConfig) value;
                ContentOwnerHolder ownerHolder = (ContentOwnerHolder) operand;
                // Keeps only the circle config whose id equals the holder's id.
                return ownerHolder.getId().equals(circleConfig.getId());
            case 5:
                ItemModel source = (ItemModel) value;
                MemberListPresenter presenter = (MemberListPresenter) operand;
                // Drops the item whose id matches the id kept in the presenter's user storage.
                return !source.getId().equals(presenter.userStorage.getUserId());
            case 6:
                StoreItem item = (StoreItem) value;
                StoreItem currentItem = (StoreItem) operand;
                return item.getId().equals(currentItem.getId());
            case 7:
                ContentPage page = (ContentPage) value;
                // The operand is unused; every page passes except those that are a
                // ContentPageFeedbackBase.
                return !(page instanceof ContentPageFeedbackBase);
            case 8:
                SkillLevel skillLevel = (SkillLevel) value;
                DravoVioLookup dravoVioLookup = (DravoVioLookup) operand;
                final SkillGoal skillGoal = skillLevel.getSkillGoal();
                // A level without a goal fails at once instead of asking the active tracks about
                // it.
                if (skillGoal != null) {
                    return dravoVioLookup.userService.getActiveTracks().hasTrack(skillGoal.getHabitIds());
                }
                return false;
            case 9:
                String condition = (String) value;
                UserPropertyProvider provider = (UserPropertyProvider) operand;
                return provider.values.contains(condition);
            case 10:
                GarviDexEntry entry = (GarviDexEntry) value;
                return !((GarviDexDownloadManager) operand).isDownloaded(entry);
            case 11:
                final SolneZoModel newChallenge = (SolneZoModel) value;
                SolneZoModel lastChallenge = (SolneZoModel) operand;
                // A null new challenge fails; otherwise both challenges must point to discussion
                // feeds with the same id.
                return newChallenge != null
                        && ((SolneZo) newChallenge).getDiscussionFeed().getId().equals(((SolneZo) lastChallenge).getDiscussionFeed().getId());
            case 12:
                TodaySectionConfigJson sectionConfigJson = (TodaySectionConfigJson) value;
                TodayItemsUseCase todayItemsUseCase = (TodayItemsUseCase) operand;
                boolean shouldRemoveSection;

                // When b2_2.v0 returns true for the condition, the section is kept without running
                // the rule engine.
                if (b2_2.v0(sectionConfigJson.getShowSectionCondition())) {
                    shouldRemoveSection = false;
                } else {
                    try {
                        // The condition is evaluated against an empty ValueMap, and a false result
                        // marks the section for removal.
                        shouldRemoveSection = !todayItemsUseCase.ruleEngine.evaluate(sectionConfigJson.getShowSectionCondition(), new ValueMap(Collections.emptyMap()));

                    } catch (Exception e) {
                        // An evaluation error keeps the section shown and is logged with its type
                        // and condition, so one bad condition cannot hide a section.
                        shouldRemoveSection = false;
                        Ln.wtf("GetTodayItemsUseCase", e, "Failed to evaluate condition for home section - type: [" + sectionConfigJson.getType() + "], condition: [" + sectionConfigJson.getShowSectionCondition() + "], error: " + e.getMessage());
                    }
                }

                return !shouldRemoveSection;
            case 13:
                final Dravovio storedTrack = (Dravovio) value;
                Dravovio dravoVio = (Dravovio) operand;
                // Passes every other track (every track when there is no current one) whose state is completed or in progress.
                return (dravoVio == null || !storedTrack.getUid().equals(dravoVio.getUid()))
                        && (storedTrack.getState() == GoalState.COMPLETED || storedTrack.getState() == GoalState.IN_PROGRESS);
            default:
                StreakRequiredActionConfigJson json = (StreakRequiredActionConfigJson) value;
                StreakActionKeys streakActionKeys = (StreakActionKeys) operand;
                String key = StreakActionKeys.buildActionKey(json);
                // The -1 default is what this reads when nothing was ever stored under the key
                // built for this action.
                long lastDidActionAt = streakActionKeys.keyValueStore.getLong(key, -1L);
                DateTime now = streakActionKeys.clock.now();
                // Passes when the stored time of the last action falls on the same day as the
                // clock's now, as DateUtils.isSameDay judges it.
                return DateUtils.isSameDay(AppDateTime.from(now), new DateTime(lastDidActionAt));
        }
    }
}
