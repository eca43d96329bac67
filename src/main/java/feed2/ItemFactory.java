/*
 * Builds the today feed's items from stored rituals, skill levels, cards and config.
 * createInProgressCard assembles the current-ritual card: an optional goal card when all of the
 * current skill level's goal habits belong to the ritual, the ritual's habit items in a stable
 * order, a warning near the day end, and the launch-ritual settings. The other factory methods map
 * a section type, a skill level type, a custom card JSON or a card's data to the matching item,
 * reading feature flags and remote config along the way. positionCache is the only state kept
 * between calls, and isGoalHabitsCompleted blocks the caller until its background task finishes.
 */
package feed2;

import androidx.compose.ui.platform.b2_2;

import co.sylavik.shared.Ln;
import co.sylavik.shared.config.Feature;
import co.sylavik.shared.data.Card;
import co.sylavik.shared.data.Ritual;
import co.sylavik.shared.data.UserHabit;
import co.sylavik.shared.data.SkillGoal;
import co.sylavik.shared.data.SkillLevel;
import co.sylavik.shared.mvp.main.today.config.model.TodayPlanCustomCardJson;
import co.sylavik.shared.mvp.tabs.domain.model.Tab;
import co.sylavik.shared.ruleengine.data.LifecycleCardConfig;
import co.sylavik.shared.util.CollectionUtils;
import co.sylavik.shared.util.JSONStructureException;
import co.sylavik.shared.util.JSONValidationException;
import co.sylavik.shared.util.JsonMapper;

import app.today2.TaskCallable;
import tasks.TaskRunner;
import app.repository.AppComponent;
import app.storage.DayEndPreference;
import app.dailycheck2.ReminderManager;
import app.editorial2.EditorialDataProvider;
import app.coaching.strings.MinuteFormatter;
import scripts.WelcomeHeaderScriptExecutor;
import remoteconfig.RemoteConfig;
import app.today.sections.TodayDependencies;
import todayplan.CustomCardItem;
import todayplan.TodayPlanState;
import todayplan.SectionTitleResolver;
import today.plan.TodayPlanManager;
import app.storage.UserStorage;
import app.time.AppDateTime;
import app.time.Clock;
import app.time.DateUtils;
import text.TextFormatter;
import launchconfig.ConfigProvider;
import ritual.LaunchRitualItem;
import cards.CardSorter;
import app.ritualtime.RitualTimeCalculator;
import cards.SectionStore;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import org.joda.time.DateTime;

public final class ItemFactory {

    public final Feature features;
    public final RemoteConfig config;
    public final UserStorage ritualRepository;
    public final TodayPlanManager iconResolver;
    public final TextFormatter stringResolver;

    public final SectionStore sectionStore;
    public final CardSorter sorter;
    public final RitualTimeCalculator ritualTimes;
    public final ConfigProvider configProvider;
    public final AppComponent repository;
    public final ReminderManager ritualStore;
    public final WelcomeHeaderScriptExecutor habitFactory;
    public final DayEndPreference tabs;
    public final JsonMapper jsonMapper;
    public final EditorialDataProvider ritualHelper;
    public final SectionTitleResolver cardProvider;
    public final MinuteFormatter textProvider;
    public final AppDateTime ritualTimeHelper;
    public final Clock dateHelper;
    public final TodayDependencies goalHabits;

    /**
     * Maps each ritual id to the index each habit item key had when that ritual's habits were
     * first built; later builds reuse it, so habits keep their places even after their type or
     * title changes.
     */
    public final HashMap<Long, Map<String, Integer>> positionCache = new HashMap<>();

    /**
     * Only stores the collaborators; nothing is called until a factory method runs.
     */
    public ItemFactory(Feature features, RemoteConfig config, AppComponent repository,
                SectionStore sectionStore, CardSorter sorter, RitualTimeCalculator ritualTimes,
                ConfigProvider configProvider, UserStorage ritualRepository,
                TodayPlanManager iconResolver, TextFormatter stringResolver,
                DayEndPreference tabs, MinuteFormatter textProvider,
                ReminderManager ritualStore, EditorialDataProvider ritualHelper,
                SectionTitleResolver cardProvider, WelcomeHeaderScriptExecutor habitFactory,
                TodayDependencies goalHabits, AppDateTime ritualTimeHelper, Clock dateHelper,
                JsonMapper jsonMapper) {
        this.repository = repository;
        this.tabs = tabs;
        this.ritualStore = ritualStore;
        this.jsonMapper = jsonMapper;
        this.features = features;
        this.ritualHelper = ritualHelper;
        this.dateHelper = dateHelper;
        this.ritualTimeHelper = ritualTimeHelper;
        this.habitFactory = habitFactory;
        this.config = config;
        this.textProvider = textProvider;
        this.cardProvider = cardProvider;
        this.goalHabits = goalHabits;
        this.sectionStore = sectionStore;
        this.sorter = sorter;
        this.ritualTimes = ritualTimes;
        this.configProvider = configProvider;
        this.iconResolver = iconResolver;
        this.ritualRepository = ritualRepository;
        this.stringResolver = stringResolver;
    }

    /**
     * Combines repository data for one ritual into a CurrentRitualItem; time only decides
     * isRitualDone, while the warning uses the calculator's own clock.
     */
    public final CurrentRitualItem createInProgressCard(Ritual ritual, DateTime time) {
        List<UserHabit> ritualHabits = repository.getUserHabitRepository().findAllByRitual(ritual.getId());
        boolean launchRitualEnabled = features.evaluateFlag("launch_ritual");
        boolean isRitualDone = DateUtils.isSameDay(ritual.getLastDone(), time);
        InProgressItem inProgressCard = null;
        // With no current skill level id, or a level without a goal, inProgressCard stays null and
        // the ritual's habit list is left untouched.
        String ritualId = ritualRepository.getCurrentSkillLevelId();
        if (ritualId != null) {
            SkillLevel skillLevel = repository.getGoalRepository().find(ritualId);
            if (skillLevel != null && skillLevel.getSkillGoal() != null) {
                // The id set is taken before any removal below, so the containsAll check still
                // counts a goal habit that has been dropped from the list.
                Set<String> ritualHabitIds = ritualHabits.stream()
                        .map(ritualHabit -> ritualHabit.getHabitId())
                        .collect(Collectors.toSet());
                List<String> habitsOfType = skillLevel.getSkillGoal().getHabitIds();
                // the habit of a single-habit goal is taken out of the ritual's habit list
                if (habitsOfType.size() == 1) {
                    // The list returned by findAllByRitual is changed in place here, so it must be
                    // mutable.
                    ritualHabits.removeIf(habit -> habitsOfType.contains(habit.getHabitId()));
                }
                // For example, goal habits [A] and ritual habits [A, B]: A leaves the list, the
                // set is still {A, B}, so the goal card is built and the list shows only B. With
                // goal habits [A, C], nothing is removed and no goal card is made.
                if (ritualHabitIds.containsAll(habitsOfType)) {
                    ArrayList promotedContents = repository.getSkillGoalHabitStatRepository()
                            .getDayStatuses(skillLevel.getSkillGoal());
                    DateTime goalTime = repository.getSkillGoalHabitStatRepository().getStreakStartDate(skillLevel.getSkillGoal());
                    repository.getSkillGoalHabitStatRepository().countCompletedDays(skillLevel.getSkillGoal());
                    // Built with the first and third arguments false, where createCard's case 3
                    // passes the dismiss flag and isSticky instead.
                    inProgressCard = new InProgressItem(false, skillLevel, false,
                            promotedContents, goalTime, isGoalHabitsCompleted(skillLevel.getSkillGoal()),
                            skillLevel.getSkill().getUid());
                }
            }
        }

        List<RitualHabitItem> habitItems;
        Map<String, Integer> positionMapping = positionCache.get(ritual.getId());
        if (positionMapping == null) {
            // The first build orders items by type and then by title, and records each item's
            // index by its key.
            habitItems = sorter.toItems(ritualHabits).stream()
                    .sorted(Comparator.comparing(RitualHabitItem::getType)
                            .thenComparing(RitualHabitItem::getTitle))
                    .collect(Collectors.toList());
            // remember the first order so the habits keep their positions afterwards
            positionMapping = new HashMap<>();
            for (int i = 0; i < habitItems.size(); i++) {
                positionMapping.put(habitItems.get(i).key, i);
            }
            positionCache.put(ritual.getId(), positionMapping);
        } else {
            // Later builds sort by the recorded indexes through OrderComparator, so where a newly
            // added habit lands depends on how that comparator treats keys missing from the map.
            habitItems = sorter.toItems(ritualHabits).stream()
                    .sorted(Comparator.comparingInt(new OrderComparator(positionMapping)))
                    .collect(Collectors.toList());
        }

        String warningMessage = null;
        if (!habitItems.isEmpty()) {
            DateTime now = ritualTimes.clock.now();
            // A null or zero STREAK (no streak to lose) means no warning is ever produced.
            if (ritual.get(Ritual.STREAK) != null && ritual.get(Ritual.STREAK).intValue() != 0) {
                boolean completedToday = DateUtils.isToday(ritual.getLastDone());
                DateTime startOfDay = AppDateTime.startOfDay(now);
                // warn when the ritual was done yesterday, not yet today, and the day end is near
                if (!completedToday && AppDateTime.isSameDate(startOfDay.minusDays(1), ritual.getLastDone())
                        && ritualTimes.ritualStatus.isIncomplete(ritual)) {
                    // Minutes from now to the day end, taken as dayEnd hours after the start of
                    // today; integer division drops any partial minute. For example, dayEnd 23 and
                    // now 21:30 give 90.
                    long minutesLeft = (startOfDay.plusHours(ritualTimes.dayEnd.getValue()).getMillis()
                            - now.getMillis()) / 60000L;
                    // With the default threshold of 2 hours (120 minutes), 90 minutes qualifies;
                    // 90 is over 60, so the remaining-hours string gets ceil(90 / 60.0) = 2. Any
                    // value at or under 60, including a negative one once the day end has passed,
                    // picks the last-hour string.
                    if (minutesLeft < ritualTimes.remoteConfig.getInteger("config_warn_to_complete_hour", 2).intValue() * 60L) {
                        warningMessage = minutesLeft <= 60L
                                ? ritualTimes.strings.getString("bold_ritual_warn_to_complete_last_hour")
                                : ritualTimes.strings.getFormattedString("bold_ritual_warn_to_complete_remaining_hours",
                                Long.valueOf((long) Math.ceil(minutesLeft / 60.0)));
                    }
                }
            }
        }
        // Falls back to a default LaunchRitualItem when the config source yields none; orElse
        // builds that default even when a config is present.
        LaunchRitualItem launchRitualItem = configProvider.configSource.getConfig()
                .map(configProvider.mapper::toItem)
                .orElse(new LaunchRitualItem());
        return new CurrentRitualItem(ritual, inProgressCard, launchRitualEnabled, isRitualDone,
                habitItems, warningMessage, launchRitualItem);
    }

    /**
     * Picks the header's action from the section type and flags, then resolves the three text keys
     * through stringResolver.
     */
    public final TodaySectionItem createTabHeader(FeedSectionType type, String title,
                                            String subtitle, String contentDescription, String id, String colorID) {

        TodaySectionItem.SectionAction sectionAction = TodaySectionItem.SectionAction.NONE;
        // Primary sections get SHOW_ALL only when home_show_all_button is on; otherwise they stay
        // NONE.
        if (FeedSectionType.PRIMARY_SECTIONS.contains(type)) {
            boolean showAllButtonEnabled = features.evaluateFlag("home_show_all_button");
            if (showAllButtonEnabled) {
                sectionAction = TodaySectionItem.SectionAction.SHOW_ALL;
            }
        } else if (type == FeedSectionType.RITUALS) {
            boolean createRitualEnabled = features.evaluateFlag("create_ritual");
            String tabsOrder = config.getString("config_tabs_order");
            // When b2_2.t0 holds for the tabs order and that order names the routines tab,
            // SHOW_ALL wins over CREATE_RITUAL even with create_ritual on.
            boolean hideCreateRituals = b2_2.t0(tabsOrder) && tabsOrder.contains(Tab.ROUTINES.toString());
            if (hideCreateRituals) {
                sectionAction = TodaySectionItem.SectionAction.SHOW_ALL;
            } else if (createRitualEnabled) {
                sectionAction = TodaySectionItem.SectionAction.CREATE_RITUAL;
            }
        } else if (type == FeedSectionType.ALL_DAILY_COACHINGS) {
            sectionAction = TodaySectionItem.SectionAction.DISMISS_ALL_COACHINGS;
        }

        title = stringResolver.resolveKey(title);
        subtitle = stringResolver.resolveKey(subtitle);
        contentDescription = stringResolver.resolveKey(contentDescription);
        return new TodaySectionItem(type, sectionAction, title, subtitle, contentDescription, colorID, id);
    }

    /**
     * Maps a skill level to its item class by type ordinal; the flag each item gets is true unless
     * hide_dismiss_button is on.
     */
    public final SkillLevelItem createCard(SkillLevel skillLevel, boolean isSticky) {
        boolean feature = !features.evaluateFlag("hide_dismiss_button");
        // cases are the ordinals of the skill level type
        switch (skillLevel.getType().ordinal()) {
            case 4:
            case 5:
            case 6:
            case 2:
                return new SkillLevelUnlockItem(skillLevel, feature, isSticky);
            case 0:
                return new ConditionalSkillLevelItem(feature, skillLevel, isSticky,
                        repository.getAlarmStore().findByNotification(skillLevel));
            case 3: {
                ArrayList promotedContents = repository.getSkillGoalHabitStatRepository()
                        .getDayStatuses(skillLevel.getSkillGoal());
                DateTime goalTime = repository.getSkillGoalHabitStatRepository().getStreakStartDate(skillLevel.getSkillGoal());
                repository.getSkillGoalHabitStatRepository().countCompletedDays(skillLevel.getSkillGoal());
                return new InProgressItem(feature, skillLevel, isSticky, promotedContents,
                        goalTime, isGoalHabitsCompleted(skillLevel.getSkillGoal()),
                        skillLevel.getSkill().getUid());
            }
            case 1:
            case 7:
                // These items report themselves available whatever that flag holds.
                return new AlwaysAvailableSkillLevelItem(skillLevel, feature, isSticky);
        }
        // Any ordinal without a case ends here.
        throw new IllegalStateException("Unhandled type=" + skillLevel.getType().name());
    }

    /**
     * Builds a custom card: it formats a reading time only when readingMinutesTime is set,
     * resolves the title and subtitle as text rather than as keys, and takes the state from
     * iconResolver by the card's uid.
     */
    public final CustomCardItem createCustomCard(TodayPlanCustomCardJson cardJson, String tabName) {
        String readTime;
        if (cardJson.readingMinutesTime != null) {
            readTime = textProvider.formatMinutes(cardJson.readingMinutesTime);
        } else {
            readTime = null;
        }

        final String cardTitle = stringResolver.resolveText(cardJson.title);
        final String cardSubtitle = stringResolver.resolveText(cardJson.subtitle);
        final String iconKey = cardJson.icon;
        TodayPlanState cardState = iconResolver.getCardState(cardJson.getUid());

        return new CustomCardItem(cardTitle, cardSubtitle, iconKey, tabName, readTime, cardState, cardJson);
    }

    /**
     * With feature false it returns null without reading the type, so skillLevel is not touched;
     * with feature true, any type other than the four listed throws.
     */
    public final String getSubtitleForType(SkillLevel skillLevel, boolean feature) {
        String subtitle = null;
        if (feature) {
            switch (skillLevel.getType()) {
                case GOAL:
                    subtitle = textProvider.formatMinutes(MinuteFormatter.ONE);
                    break;
                case ONE_TIME_REMINDER:
                    subtitle = textProvider.formatMinutes(MinuteFormatter.TWO);
                    break;
                case MOTIVATOR_PAGED:
                case MOTIVATOR:
                    subtitle = textProvider.formatMinutes(MinuteFormatter.TWO_COPY);
                    break;
                default:
                    throw new IllegalStateException("Unhandled type=" + skillLevel.getType().name());
            }
        }
        return subtitle;
    }


    /**
     * Returns null when b2_2.v0 holds for the card data, or after logging when the mapper throws
     * either JSON exception; any other exception reaches the caller.
     */
    public final LifecycleCardConfig parseCardConfig(Card card) {
        try {
            if (!b2_2.v0(card.getData())) {
                return jsonMapper.fromJson(card.getData(), LifecycleCardConfig.class);
            }
        } catch (JSONStructureException | JSONValidationException e) {
            Ln.e("ItemFactory", e, "Failed to read cardData");
            return null;
        }
        return null;
    }

    /**
     * Runs TaskCallable(2, goalHabits, skillGoal) through TaskRunner and waits for its result on
     * the calling thread; a null goal or any exception gives false.
     */
    public final boolean isGoalHabitsCompleted(SkillGoal skillGoal) {
        if (skillGoal != null) {
            try {
                return CollectionUtils.awaitResult(TaskRunner.run(new TaskCallable(2, goalHabits, skillGoal)));
            } catch (Exception e) {
                Ln.e("ItemFactory", e, "Failed to know if goal habits are completed for today");
            }
        }
        return false;
    }

}
