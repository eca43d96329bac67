/*
 * Builds the Today feed by appending items to a caller-owned ArrayList<FeedItem>. Each add method
 * reads one source: the card table, the live challenge factory, daily coaching, the skill levels
 * of a dravoVio, or a welcome script. When that source yields an item, the method optionally adds
 * a tab header built from the passed header strings and then the item, so the order of calls sets
 * the order of the feed. getTodayItems and loadTodayItems instead start Task2 chains whose last
 * step, RitualsItemAdder or CurrentRitualItemAdder, receives this use case and the same list.
 * filterItems prunes the whole list in place against a RitualsState.
 */
package app.today.sections;

import androidx.compose.ui.platform.b2_2;

import co.sylavik.shared.Ln;
import co.sylavik.shared.config.Feature;
import co.sylavik.shared.data.Card;
import co.sylavik.shared.data.SkillLevel;
import co.sylavik.shared.data.Dravovio;
import co.sylavik.shared.data.enums.CardType;
import co.sylavik.shared.data.enums.GoalType;
import co.sylavik.shared.manager.liveskilltrack.exception.MissingSolneZoConfigException;
import co.sylavik.shared.ruleengine.ConfigReader;
import co.sylavik.shared.ruleengine.RuleEngine;
import co.sylavik.shared.ruleengine.data.WelcomeHeaderContent;
import co.sylavik.shared.util.RuntimeAssert;

import com.yahoo.squidb.data.SquidDatabase;

import app.callbacks.IndexedCallback;
import app.calendar.CalendarComponents;
import app.common.HabitIcons;
import app.coaching.DailyCoachingItemFactory;
import app.functional.GarviDexModel;
import app.repository.AppComponent;
import app.calendar.StreakLoader;
import app.repository.StatusRepository;
import app.result.Attempt;
import app.skill.CurrentSkillLevelFinder;
import app.skill.SkillLevelSeenMarker;
import app.task.Task2;
import app.today2.MultiActionCallback;
import app.today2.TodayAsyncTask;
import app.work.tasks.MultiTask;
import batch.ItemProcessor;
import solnezo.SolneZoCardFactory;
import members.MembersDataBase;
import migration.AffectedUsersMigration;
import md0.b0_2;
import app.today.feed.TodayListBuilder;
import app.today.feed.TodaySection;
import remoteconfig.RemoteConfig;
import scripts.ScriptFailureHandler;
import app.sections.SectionsConfigProvider;
import today.config.ConfigDependencies;
import today.config.TodayPlanRemoteConfig;
import today.plan.TodayPlanManager;

import feed2.PendingCardItem;
import feed2.EmptyCardItem;
import feed2.LifecycleCardItem2;
import feed2.CardItem;
import feed2.PlaceholderItem;
import feed2.SimpleDataItem;
import feed2.FeedItem;
import feed2.FeedSectionType;
import feed2.ContentDataItem;
import feed2.EmptyDataItem;
import feed2.ItemFactory;
import feed2.CardDataItem;
import feed2.ArchivedCardItem;
import feed2.PictureCard;
import feed2.LockedCardItem;
import feed2.SkillLevelItem;
import feed2.PlaceholderCardItem;
import feed2.AlwaysVisibleCardItem;
import feed2.LifecycleCardItem;
import feed2.FeaturedCardItem;
import feed2.WelcomeHeaderItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Optional;

import org.joda.time.DateTime;

public final class TodayItemsUseCase {
    public final AppComponent appComponent;
    /**
     * ItemCollector also reads this factory through its useCase field to create pledge headers and
     * items.
     */
    public final ItemFactory cardItemFactory;
    public final RitualItemBuilder ritualItemBuilder;
    public final RitualsStateObserver ritualsProvider;
    public final SolneZoCardFactory solneZoProvider;
    public final DailyCoachingItemFactory dailyCoachingProvider;

    public final Feature feature;
    public final ConfigDependencies configDependencies;
    public final SectionsConfigProvider sectionsConfigProvider;
    public final RuleEngine ruleEngine;
    public final TodayListBuilder todayListBuilder;
    public final TodayPlanRemoteConfig todayPlanRemoteConfig;
    public final HabitIcons habitIcons;
    public final CalendarComponents calendarComponents;
    public final TodayPlanManager todayPlanManager;
    public final CurrentSkillLevelFinder currentSkillLevelFinder;
    public final SkillLevelSeenMarker skillLevelSeenMarker;
    public final ItemProcessor itemProcessor;
    public final StreakLoader streakLoader;

    public TodayItemsUseCase(AppComponent appComponent,
                             ItemFactory cardItemFactory,
                             RitualsStateObserver ritualsStateObserver,
                             SolneZoCardFactory solneZoProvider,
                             DailyCoachingItemFactory dailyCoachingProvider,
                             Feature feature,
                             RitualItemBuilder ritualItemBuilder,
                             ConfigDependencies configDependencies,
                             SectionsConfigProvider sectionsConfigProvider,
                             RuleEngine ruleEngine,
                             TodayListBuilder todayListBuilder,
                             TodayPlanRemoteConfig todayPlanRemoteConfig,
                             HabitIcons habitIcons,
                             ItemProcessor itemProcessor,
                             CalendarComponents calendarComponents,
                             TodayPlanManager todayPlanManager,
                             CurrentSkillLevelFinder currentSkillLevelFinder,
                             SkillLevelSeenMarker skillLevelSeenMarker,
                             StreakLoader streakLoader) {
        this.appComponent = appComponent;
        this.cardItemFactory = cardItemFactory;
        this.ritualsProvider = ritualsStateObserver;
        this.solneZoProvider = solneZoProvider;
        this.dailyCoachingProvider = dailyCoachingProvider;
        this.feature = feature;
        this.ritualItemBuilder = ritualItemBuilder;
        this.configDependencies = configDependencies;
        this.sectionsConfigProvider = sectionsConfigProvider;
        this.ruleEngine = ruleEngine;
        this.todayListBuilder = todayListBuilder;
        this.todayPlanRemoteConfig = todayPlanRemoteConfig;
        this.habitIcons = habitIcons;
        this.itemProcessor = itemProcessor;
        this.calendarComponents = calendarComponents;
        this.todayPlanManager = todayPlanManager;
        this.currentSkillLevelFinder = currentSkillLevelFinder;
        this.skillLevelSeenMarker = skillLevelSeenMarker;
        this.streakLoader = streakLoader;
    }

    public final Task2<GarviDexModel> getTodayItems(RequestValues requestValues,
                                                   String headerSection, String headerTitle, String headerSubtitle, String headerSuggestedHeadline, String headerSuggestedSubtitle, boolean showHitTab, ArrayList<FeedItem> items) {

        // All TodaySection values are requested by default; when the migration is enabled and
        // "hide_upcoming_someday_routines_in_home" is on, only TODAY is requested.
        List<TodaySection> initialTypes = Arrays.asList(TodaySection.values());
        AffectedUsersMigration.ensureLoaded();
        List<TodaySection> routineTypes = AffectedUsersMigration.enabled && this.feature.evaluateFlag("hide_upcoming_someday_routines_in_home")
                ? Collections.singletonList(TodaySection.TODAY)
                : initialTypes;
        // Only viewDateTime is read from requestValues here.
        TodayListBuilder.Request routineQuery = new TodayListBuilder.Request(routineTypes, requestValues.viewDateTime);

        TodayListBuilder routineRepository = this.todayListBuilder;

        // The steps run in order: MultiTask over the list builder, then MultiActionCallback with
        // the built request, then RitualsItemAdder, which gets the items list, showHitTab and the
        // header strings.
        return Task2.call(new MultiTask(routineRepository, 22))
                .continueWith(new MultiActionCallback(8, routineRepository, routineQuery))
                .continueWith(new RitualsItemAdder(this, showHitTab, items, headerSection, headerTitle, headerSubtitle, headerSuggestedHeadline, headerSuggestedSubtitle));
    }

    public final void addCardItem(
            String headerSection, String headerTitle, String headerSubtitle, String headerSuggestedHeadline, ArrayList<FeedItem> items,
            boolean showMultiTopicProposalHeaderItem) {
        // At most one card item is added per call; when no card row is found, the list is left
        // untouched.
        StatusRepository cardRepository = this.appComponent.getStatusRepository();
        b0_2 query = new b0_2(Card.columns);
        query.where(Card.isDeletedColumn.isFalse());
        // The card table keeps no position, so the next card is the earliest created.
        query.orderBy(Card.createdAtColumn.asc());
        Card findNextNonDismissed = SquidDatabase.P(Card.class, cardRepository.database.q(Card.class, query));

        if (findNextNonDismissed != null) {

            ItemFactory cardItemFactory = this.cardItemFactory;

            RuntimeAssert.assertInBackground("createCardItem() should be called in background");
            CardItem createCardItem = null;
            CardType cardType;
            try {
                cardType = findNextNonDismissed.getType();
            } catch (IllegalArgumentException e) {
                RuntimeAssert.crashInDebug("Unhandled Card Type: %s", findNextNonDismissed.get(Card.typeColumn));
                cardType = null;
            }
            if (cardType != null) {
                // Read once for every type, but only the constructors that take a dismiss flag
                // receive it.
                boolean showDismissButton = !cardItemFactory.features.evaluateFlag("hide_dismiss_button");
                switch (cardType) {
                    case ONBOARDING_MMF:
                        createCardItem = new ArchivedCardItem(findNextNonDismissed);
                        break;
                    case RATE:
                        createCardItem = new LockedCardItem(findNextNonDismissed);
                        break;
                    case ALARM_SAVING_MODE:
                        createCardItem = new EmptyCardItem(showDismissButton, findNextNonDismissed);
                        break;
                    case FABULOUS_VOICE:
                        createCardItem = new SimpleDataItem(findNextNonDismissed);
                        break;
                    case SWIPE:
                        createCardItem = new FeaturedCardItem(findNextNonDismissed);
                        break;
                    case ENABLE_ALARMS:
                        createCardItem = new PlaceholderItem(showDismissButton, findNextNonDismissed);
                        break;
                    case HABIT_HEAD:
                        createCardItem = new ContentDataItem(findNextNonDismissed);
                        break;
                    case ALARM_HEAD:
                        createCardItem = new PendingCardItem(findNextNonDismissed);
                        break;
                    case INTERNET_REQUIRED:
                        createCardItem = new EmptyDataItem(showDismissButton, findNextNonDismissed);
                        break;
                    case SPHERE_LETTER:
                        createCardItem = new PlaceholderCardItem(showDismissButton, findNextNonDismissed);
                        break;
                    case SPHERE_REMINDER:
                        createCardItem = new AlwaysVisibleCardItem(showDismissButton, findNextNonDismissed);
                        break;
                    case SPHERE_SUBSCRIBERS:
                        createCardItem = new LifecycleCardItem(showDismissButton, findNextNonDismissed,
                                cardItemFactory.parseCardConfig(findNextNonDismissed));
                        break;
                    case NEW_DRAVOVIO:
                        // The challenge is looked up using the card's data as its id, and the
                        // lookup result is passed on as it is.
                        createCardItem = new CardDataItem(showDismissButton, findNextNonDismissed,
                                this.appComponent.getChallengeRepository().find(findNextNonDismissed.getData()));
                        break;
                    case SPHERE_BULLETIN:
                    case ONE_DAY_LEFT:
                    case LETTER_FROM_FOUNDERS:
                    case BIG_CARD:
                        createCardItem = new LifecycleCardItem2(showDismissButton, findNextNonDismissed,
                                cardItemFactory.parseCardConfig(findNextNonDismissed));
                        break;
                    // Getting-started cards produce neither an item nor a header.
                    case ONBOARDING_GETTING_STARTED:
                        break;
                    // Any CardType not listed above throws IllegalStateException instead of being
                    // skipped.
                    default:
                        throw new IllegalStateException("Unhandled type=" + cardType.name());
                }
            }

            if (createCardItem != null) {
                // The ANNOUNCEMENTS header is added only when an item was created, and always
                // before it. This method takes no suggested subtitle, so the header gets null as
                // its last argument.
                if (showMultiTopicProposalHeaderItem) {
                    items.add(this.cardItemFactory.createTabHeader(FeedSectionType.ANNOUNCEMENTS, headerSection, headerTitle, headerSubtitle, headerSuggestedHeadline, null));
                }
                items.add(createCardItem);
            }
        }

    }

    public final Task2 loadTodayItems(
            String headerSection, String headerTitle, String headerSubtitle, String headerSuggestedHeadline, String headerSuggestedSubtitle, ArrayList<FeedItem> items,
            DateTime viewDateTime, boolean showTabs) {
        String generateId = this.habitIcons.generateId();

        RitualItemBuilder ritualItemBuilder = this.ritualItemBuilder;
        ritualItemBuilder.getClass();

        // The TodayAsyncTask gets the ritual builder and the id from habitIcons;
        // CurrentRitualItemAdder then gets the list, the header strings, showTabs and
        // viewDateTime.
        return Task2.call(new TodayAsyncTask(ritualItemBuilder, generateId, false, 1))
                .continueWith(new CurrentRitualItemAdder(this, showTabs, items, headerSection, headerTitle, headerSubtitle, headerSuggestedHeadline, headerSuggestedSubtitle, viewDateTime));
    }

    public final void addSolneZoItem(
            MembersDataBase membersDataBase, ArrayList<FeedItem> items,
            boolean showHeader, String headerSection, String headerTitle, String headerSubtitle, String headerSuggestedHeadline, String headerSuggestedSubtitle) {
        Optional createSolneZoCard;
        try {
            createSolneZoCard = this.solneZoProvider.createSolneZoCard(membersDataBase);
        } catch (MissingSolneZoConfigException e) {
            Ln.d("GetTodayItemsUseCase", e, "Failed to load live challenge config");
            createSolneZoCard = Optional.empty();
        }
        if (createSolneZoCard.isPresent()) {
            if (showHeader) {
                // Unlike the other headers, this one receives all five header strings, including
                // the suggested subtitle.
                items.add(this.cardItemFactory.createTabHeader(FeedSectionType.LIVE_CHALLENGE, headerSection, headerTitle, headerSubtitle, headerSuggestedHeadline, headerSuggestedSubtitle));
            }
            // The card is cast to FeedItem, so a value of any other type would throw
            // ClassCastException.
            items.add((FeedItem) createSolneZoCard.get());
        }
    }

    public final void addDailyCoachingItem(
            boolean showCoachingHeaderItem, String headerSection, String title, String subtitle,
            String description, ArrayList<FeedItem> items, RitualsState filter) {
        DailyCoachingItemFactory dailyCoachingItemFactory = this.dailyCoachingProvider;

        Optional createItem;

        // With "daily_coaching" off, no repository lookup happens and the list is left as it is.
        if (dailyCoachingItemFactory.feature.evaluateFlag("daily_coaching")) {
            Optional findNext = dailyCoachingItemFactory.coachingRepository.findCurrentHabit(true);
            // The result of findCurrentHabit(true) is handed unchanged to createItem, whose
            // Optional decides whether anything is added.
            createItem = dailyCoachingItemFactory.createItem(findNext);
        } else {
            createItem = Optional.empty();
        }
        if (createItem.isPresent()) {
            if (showCoachingHeaderItem) {
                items.add(this.cardItemFactory.createTabHeader(FeedSectionType.DAILY_COACHING, headerSection, title, subtitle, description, null));
            }
            items.add((FeedItem) createItem.get());
            // The filter runs over the whole list, not just the coaching item, and only when an
            // item was added. With no coaching item, this call filters nothing.
            filterItems(items, filter);
        }
    }

    /**
     * Removes in place every item whose test is false, and calls accept on each item kept. The
     * index advances only on a keep, because a removal shifts the next item into slot i. For [A,
     * B, C] with B rejected: A is kept at 0, B is removed at 1, C moves to 1 and is tested there,
     * ending as [A, C]. An item kept across several calls gets accept once per call.
     */
    public static void filterItems(List<FeedItem> list, RitualsState feature) {
        int i = 0;
        while (i < list.size()) {
            FeedItem feedItem = list.get(i);
            if (feature.test(feedItem)) {
                feature.accept(feedItem);
                i++;
            } else {
                list.remove(i);
            }
        }
    }

    public final void addDravoVioItems(RitualsState filter, String dravoVioId, boolean showMultiTopicProposalHeaderItem, String headerSection, String headerTitle, String headerSubtitle, String headerSuggestedHeadline, String headerSuggestedSubtitle, ArrayList<FeedItem> items) {
        // A null id returns before the list is touched or filtered.
        if (dravoVioId == null) {
            return;
        }
        ArrayList findBySkill = this.appComponent.getGoalRepository().listByDravoVio(dravoVioId);
        SkillLevelItem skillLevelItem = null;
        SkillLevelItem skillLevelItem2 = null;
        // Walks the levels in repository order. The first GOAL level becomes skillLevelItem2 and
        // the first non-GOAL level becomes skillLevelItem; later non-GOAL levels are only marked
        // seen, and later GOAL levels are skipped. For [goal a, other b, goal c, other d], items
        // are made for a and b, d is marked seen, and c is left alone.
        for (int i = 0; i < findBySkill.size(); i++) {
            SkillLevel skillLevel = (SkillLevel) findBySkill.get(i);
            // A badge is requested only for an unread level, and only while "hide_new_badge" is
            // off.
            boolean showBadge = !skillLevel.isRead() && !this.feature.evaluateFlag("hide_new_badge");
            if (skillLevelItem2 == null && skillLevel.getType() == GoalType.GOAL) {
                skillLevelItem2 = this.cardItemFactory.createCard(skillLevel, showBadge);
            }
            if (skillLevel.getType() != GoalType.GOAL) {
                if (skillLevelItem == null) {
                    skillLevelItem = this.cardItemFactory.createCard(skillLevel, showBadge);
                } else {
                    SkillLevelSeenMarker skillLevelSeenMarker = this.skillLevelSeenMarker;
                    skillLevelSeenMarker.markSeen(skillLevel);
                }
            }
        }
        if (skillLevelItem2 != null || skillLevelItem != null) {
            boolean noPictureCard = false;
            // Scans the list for an existing PictureCard. noPictureCard becomes true only when the
            // scan ends without finding one, so a list that already holds a PictureCard gets no
            // new header.
            Iterator<FeedItem> iterator = items.iterator();
            while (true) {
                if (!iterator.hasNext()) {
                    noPictureCard = true;
                    break;
                } else if (iterator.next() instanceof PictureCard) {
                    break;
                }
            }
            if (noPictureCard) {
                Dravovio findDravoVio = this.appComponent.getChallengeRepository().find(dravoVioId);
                if (findDravoVio != null && showMultiTopicProposalHeaderItem) {
                    // A standard-type dravoVio gets a JOURNEY header and any other a CHALLENGE
                    // header. No header is added if the dravoVio is not found or the flag is
                    // false.
                    items.add(this.cardItemFactory.createTabHeader(findDravoVio.isStandardType() ? FeedSectionType.JOURNEY : FeedSectionType.CHALLENGE, headerSection, headerTitle, headerSubtitle, headerSuggestedHeadline, headerSuggestedSubtitle));
                }
            }
        }
        // The GOAL item always precedes the other item.
        if (skillLevelItem2 != null) {
            items.add(skillLevelItem2);
        }
        if (skillLevelItem != null) {
            items.add(skillLevelItem);
        }
        // Filtering runs over the whole list whenever the id is non-null, even if no skill level
        // item was added.
        filterItems(items, filter);
    }

    public final void addWelcomeHeaderItem(String headerSection, String headerTitle, String headerSubtitle, String headerSuggestedHeadline, ArrayList<FeedItem> items, boolean showHeader) {
        // Once the migration is done, no welcome header is built and the script is never read.
        if (AffectedUsersMigration.isMigrationDone()) {
            return;
        }
        ItemFactory cardItemFactory = this.cardItemFactory;
        // Unlike the home top image, this script gets the factory's current time with no UTC
        // conversion.
        DateTime now = cardItemFactory.dateHelper.now();
        ConfigReader configReader = cardItemFactory.habitFactory;
        configReader.getClass();
        RemoteConfig.ScriptKey source = RemoteConfig.ScriptKey.WELCOME_HEADER;
        Optional<WelcomeHeaderContent> welcomeHeaderConfig = Optional.empty();
        try {
            RuntimeAssert.assertInBackground();
            Optional<String> script = configReader.readConfigValue("script_welcome_header");
            if (script.isPresent() && !b2_2.v0(script.get())) {
                String scriptSource = script.get();
                welcomeHeaderConfig = Optional.of((WelcomeHeaderContent) Attempt.of(new IndexedCallback(22, configReader, now, scriptSource))
                        .recover(new ScriptFailureHandler(source, 0))
                        .getOrThrow());
            }
        } catch (Exception e) {
            // Any failure, including a null script result rejected by Optional.of, is logged and
            // leaves welcomeHeaderConfig empty, so no header is added.
            Ln.w("WelcomeHeaderScriptExecutor", "Error in Script", e);
        }
        WelcomeHeaderItem welcomeHeaderItem;
        // An item is built when the config is present and b2_2.v0 is false for at least one of
        // title and subtitle.
        if (welcomeHeaderConfig.isPresent() && (!b2_2.v0(welcomeHeaderConfig.get().getTitle())
                || !b2_2.v0(welcomeHeaderConfig.get().getSubtitle()))) {
            cardItemFactory.features.evaluateFlag("welcome_header_deeplink");
            welcomeHeaderItem = new WelcomeHeaderItem(welcomeHeaderConfig.get().getTitle(),
                    welcomeHeaderConfig.get().getSubtitle());
        } else {
            welcomeHeaderItem = null;
        }
        if (welcomeHeaderItem != null) {
            if (showHeader) {
                // The WELCOME_HEADER tab header precedes the item and, as in addCardItem, gets
                // null as its last argument.
                items.add(this.cardItemFactory.createTabHeader(FeedSectionType.WELCOME_HEADER, headerSection, headerTitle, headerSubtitle, headerSuggestedHeadline, null));
            }
            items.add(welcomeHeaderItem);
        }
    }

    /**
     * Mutable holder whose three fields are copied once into a RequestValues, so later changes to
     * the builder do not reach a RequestValues already built.
     */
    public static final class RequestValuesBuilder {

        public DateTime viewDateTime;

        public String dravoVioId;

        public MembersDataBase solneZoMembers;

    }

    public static final class TodayItemsResult {
        public final List<FeedItem> items;
        public final List<String> dravoVioIds;

        public TodayItemsResult(List<FeedItem> items, List<String> dravoVioIds) {
            b2_2.F(items, "items cannot be null!");
            // Keeps the given list itself rather than a copy, so later changes to that list show
            // through items.
            this.items = (List) items;
            this.dravoVioIds = dravoVioIds;
        }
    }


    public static final class RequestValues {

        public final DateTime viewDateTime;

        public final String dravoVioId;

        public final MembersDataBase solneZoMembers;

        /**
         * Each field is copied as it is and may be null; addDravoVioItems, for one, checks its
         * dravoVioId argument for null.
         */
        public RequestValues(RequestValuesBuilder builder) {
            this.viewDateTime = builder.viewDateTime;
            this.dravoVioId = builder.dravoVioId;
            this.solneZoMembers = builder.solneZoMembers;

        }

        @Override
        public final String toString() {
            return "RequestValues{" +
                    "viewDateTime=" + this.viewDateTime +
                    ", dravoVioId='" + this.dravoVioId + '\'' +
                    ", solneZoMembers=" + this.solneZoMembers +
                    '}';
        }
    }
}
