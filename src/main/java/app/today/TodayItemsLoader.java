/*
 * Runnable that performs one of three jobs on untyped arguments, chosen by kind. Kind 0 finds the
 * tutorial screen for a target element and runs an ActionClickConsumer on it. Kind 1 appends a
 * daily coachings group, with an optional header, to an output list and then filters that list.
 * Any other kind appends the today plan section: a header, one card per planned skill level,
 * today's custom cards, a champion item and the available custom cards. Callers must pass the five
 * objects in the order the matching case casts them, or run fails with ClassCastException.
 */
package app.today;

import app.database.MiscUtils;

import androidx.compose.ui.platform.b2_2;

import app.coaching.DailyCoachingItemFactory;
import app.coaching.ItemCollector;

import co.sylavik.shared.Ln;
import co.sylavik.shared.data.DailyCoaching;
import co.sylavik.shared.data.SkillGoal;
import co.sylavik.shared.data.SkillLevel;
import co.sylavik.shared.data.Dravovio;
import co.sylavik.shared.data.enums.DailyCoachingType;
import co.sylavik.shared.data.enums.GoalType;
import co.sylavik.shared.feature.today.sections.data.TodaySectionConfigJson;
import co.sylavik.shared.feature.today.sections.data.TodaySectionsConfigJson;
import co.sylavik.shared.mvp.main.today.config.model.TodayPlanConfigJson;
import co.sylavik.shared.mvp.main.today.config.model.TodayPlanCustomCardJson;
import co.sylavik.shared.util.Action;

import tutorialmodel.TutorialTargetElement;

import feed2.DailyCoachingsGroupItem;
import feed2.FeedSectionType;
import feed2.ItemFactory;

import today.plan.TodayPlanManager;

import todayplan.SectionTitleResolver;
import todayplan.ChampionAnimationItem;
import todayplan.ChampionSection;
import todayplan.LetterCardItem;
import todayplan.TodayPlanItem;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Optional;
import java.util.stream.Collectors;

import app.today.sections.RitualsState;
import app.today.sections.TodayItemsUseCase;

import app.ui.tabs.FilterPredicate;

import text.TextFormatter;

import app.coaching.strings.StringProvider;
import app.coaching.strings.MinuteFormatter;

import app.content4.ValueMapper;

import app.coaching5.CoachingHabitFinder;

/**
 * Runnable shared by several call sites; {@link #kind} selects the work done.
 */
public final class TodayItemsLoader implements Runnable {
    /**
     * 0 runs the tutorial click lookup, 1 builds the daily coachings section, and any other value
     * builds the today plan section.
     */
    public final int kind;
    /**
     * TutorialStepHandler for kind 0, TodayItemsUseCase for the others.
     */
    public final Object controller;
    /**
     * TutorialTargetElement for kind 0, the section's TodaySectionConfigJson for the others.
     */
    public final Object cardConfig;
    /**
     * Item name String for kind 0, TodaySectionsConfigJson for kind 1, RequestValues for the today
     * plan.
     */
    public final Object sectionJson;
    /**
     * CongratsView for kind 0, the output list for kind 1, TodaySectionsConfigJson for the today
     * plan.
     */
    public final Object sectionsConfig;
    /**
     * Action for kind 0, RitualsState for kind 1, the output list for the today plan; the output
     * list sits in a different field for each kind.
     */
    public final Object cards;

    @Override
    public final void run() {
        switch (this.kind) {
            // If no screen is registered for the element, the Optional is empty and nothing runs.
            case 0:
                ((TutorialStepHandler) this.controller).tutorialRegistry.findScreenForElement((TutorialTargetElement) this.cardConfig).ifPresent(new ActionClickConsumer((CongratsView) this.sectionsConfig, (TutorialStepHandler) this.controller, (TutorialTargetElement) this.cardConfig, (Action) this.cards, (String) this.sectionJson));
                return;
            // Adds nothing to the output list when no daily coaching item is produced.
            case 1:
                TodayItemsUseCase todayItemsUseCase = (TodayItemsUseCase) this.controller;
                TodaySectionConfigJson todaySectionConfigJson = (TodaySectionConfigJson) this.cardConfig;
                TodaySectionsConfigJson todaySectionsConfigJson = (TodaySectionsConfigJson) this.sectionJson;
                ArrayList arrayList = (ArrayList) this.sectionsConfig;
                RitualsState timeFormatter = (RitualsState) this.cards;
                todaySectionConfigJson.getSectionId();
                boolean shouldShowHeader = todaySectionConfigJson.shouldShowHeader();
                String title = todaySectionConfigJson.getTitle();
                String longTitle = todaySectionConfigJson.getLongTitle();
                String introduction = todaySectionConfigJson.getIntroduction();
                String titleColor = todaySectionsConfigJson.getTitleColor();
                DailyCoachingItemFactory dailyCoachingItemFactory = todayItemsUseCase.dailyCoachingProvider;
                ArrayList arrayList2 = new ArrayList();
                // Coaching types accepted by the factory-bound FilterPredicate are sorted by the
                // key ValueMapper extracts, so the group's items follow that order.
                Iterator it = ((List) DailyCoachingType.all().stream().filter(new FilterPredicate(dailyCoachingItemFactory, 7)).sorted(Comparator.comparing(new ValueMapper(20))).collect(Collectors.toList())).iterator();
                while (it.hasNext()) {
                    CoachingHabitFinder coachingHabitFinder = dailyCoachingItemFactory.coachingRepository;
                    // Each type's habit is looked up with true as the second argument. An empty
                    // Optional adds nothing, and a present item goes to the ItemCollector bound to
                    // arrayList2, whose emptiness is checked below.
                    dailyCoachingItemFactory.createItem(coachingHabitFinder.findHabitForType((DailyCoachingType) it.next(), true)).ifPresent(new ItemCollector(arrayList2, 0));
                }
                Optional<DailyCoachingsGroupItem> empty = Optional.empty();
                if (!arrayList2.isEmpty()) {
                    CoachingHabitFinder coachingHabitFinder2 = dailyCoachingItemFactory.coachingRepository;
                    Optional<DailyCoaching> findCurrentHabit = coachingHabitFinder2.findCurrentHabit(false);
                    // The group opens on the current habit's type, or on MORNING when
                    // findCurrentHabit(false) finds none.
                    DailyCoachingType type = findCurrentHabit.isPresent() ? findCurrentHabit.get().getType() : DailyCoachingType.MORNING;
                    DailyCoachingsGroupItem dailyCoachingsGroupItem = new DailyCoachingsGroupItem(arrayList2, type);
                    empty = Optional.of(dailyCoachingsGroupItem);
                }
                if (empty.isPresent()) {
                    // The header goes in first so it sits above the group, and it has no call to
                    // action, unlike the today plan header.
                    if (shouldShowHeader) {
                        arrayList.add(todayItemsUseCase.cardItemFactory.createTabHeader(FeedSectionType.ALL_DAILY_COACHINGS, title, longTitle, introduction, titleColor, null));
                    }
                    arrayList.add(empty.get());
                    // Filtering covers the whole output list, including items added before this
                    // run, and happens only when the group was added.
                    TodayItemsUseCase.filterItems(arrayList, timeFormatter);
                    return;
                }
                return;
            default:
                TodayItemsUseCase todayItemsUseCase2 = (TodayItemsUseCase) this.controller;
                TodaySectionConfigJson todaySectionConfigJson2 = (TodaySectionConfigJson) this.cardConfig;
                TodayItemsUseCase.RequestValues requestValues = (TodayItemsUseCase.RequestValues) this.sectionJson;
                TodaySectionsConfigJson todaySectionsConfigJson2 = (TodaySectionsConfigJson) this.sectionsConfig;
                ArrayList arrayList3 = (ArrayList) this.cards;
                todaySectionConfigJson2.getSectionId();
                // Each missing precondition below ends the run without adding anything: no
                // dravoVioId, no current skill level, no today plan config, or a challenge that is
                // unknown or already completed.
                String dravoVioId = requestValues.dravoVioId;
                boolean shouldShowHeader2 = todaySectionConfigJson2.shouldShowHeader();
                String title2 = todaySectionConfigJson2.getTitle();
                String longTitle2 = todaySectionConfigJson2.getLongTitle();
                String introduction2 = todaySectionConfigJson2.getIntroduction();
                String titleColor2 = todaySectionsConfigJson2.getTitleColor();
                String cta = todaySectionConfigJson2.getCta();
                if (dravoVioId != null) {
                    SkillLevel currentSkillLevel = todayItemsUseCase2.currentSkillLevelFinder.findCurrentSkillLevel();
                    if (currentSkillLevel != null) {
                        Optional<TodayPlanConfigJson> todayPlanConfig = todayItemsUseCase2.todayPlanRemoteConfig.getConfig();
                        // A missing today plan config is logged through Ln.wtf, and the whole
                        // section, header included, is skipped.
                        if (!todayPlanConfig.isPresent()) {
                            Ln.wtf("GetTodayItemsUseCase", "When TODAY_PLAN section is used in config_today_sections, config_today_plan should be defined");
                            return;
                        }
                        Dravovio dravovio = todayItemsUseCase2.appComponent.getChallengeRepository().find(dravoVioId);
                        if (dravovio != null && !dravovio.isCompleted()) {
                            if (shouldShowHeader2) {
                                // The header is typed JOURNEY for a standard-type challenge and
                                // CHALLENGE otherwise, and it carries the section's cta.
                                arrayList3.add(todayItemsUseCase2.cardItemFactory.createTabHeader(dravovio.isStandardType() ? FeedSectionType.JOURNEY : FeedSectionType.CHALLENGE, title2, longTitle2, introduction2, titleColor2, cta));
                            }
                            TodayPlanConfigJson todayPlanConfigJson = todayPlanConfig.get();
                            TodayPlanManager todayPlanManager = todayItemsUseCase2.todayPlanManager;
                            ItemFactory itemFactory = todayItemsUseCase2.cardItemFactory;
                            // Adds one card per skill level from getTodayCards, in that order,
                            // after the header.
                            Iterator<SkillLevel> it2 = todayPlanManager.getTodayCards().iterator();
                            while (it2.hasNext()) {
                                SkillLevel next = it2.next();
                                boolean showDefaultReadingMinutesTimeOnJourneyCards = todayPlanConfigJson.showDefaultReadingMinutesTimeOnJourneyCards;
                                GoalType skillLevelType = next.getType();
                                TextFormatter textFormatter = itemFactory.stringResolver;
                                TodayPlanManager planManager = itemFactory.iconResolver;
                                SectionTitleResolver typeLabelProvider = itemFactory.cardProvider;
                                MinuteFormatter todayPlanStrings = itemFactory.textProvider;
                                TodayPlanItem card;
                                // the card layout depends on the position of the type in GoalType
                                switch (skillLevelType.ordinal()) {
                                    // Ordinal 0 uses the reminder_card_title string as the card
                                    // title.
                                    case 0:
                                        card = new TodayPlanItem(todayPlanStrings.strings.getString("reminder_card_title"),
                                                textFormatter.format(next.getContentTitle()), typeLabelProvider.resolveTitle(next.getType()),
                                                next.getSkill().getColor(),
                                                itemFactory.getSubtitleForType(next, showDefaultReadingMinutesTimeOnJourneyCards),
                                                planManager.computeCardState(next), next);
                                        break;
                                    // Ordinals 1 and 7 share the motivator title.
                                    case 1:
                                    case 7:
                                        card = new TodayPlanItem(todayPlanStrings.strings.getString("motivator"),
                                                textFormatter.format(next.getContentTitle()), typeLabelProvider.resolveTitle(next.getType()),
                                                next.getSkill().getColor(),
                                                itemFactory.getSubtitleForType(next, showDefaultReadingMinutesTimeOnJourneyCards),
                                                planManager.computeCardState(next), next);
                                        break;
                                    // Ordinals 2, 4, 5 and 6 build a LetterCardItem titled with
                                    // letter_number formatted from the skill's position. These
                                    // cards show the content reading time where other cards show a
                                    // subtitle.
                                    case 4:
                                    case 5:
                                    case 6:
                                    case 2:
                                        card = new LetterCardItem(
                                                todayPlanStrings.strings.getFormattedString("letter_number", new Object[]{next.getSkill().getPosition().toString()}),
                                                textFormatter.format(next.getContentTitle()), typeLabelProvider.resolveTitle(next.getType()),
                                                next.getSkill().getColor(), next.get(SkillLevel.contentReadingTimeProperty),
                                                planManager.computeCardState(next), next);
                                        break;
                                    // Ordinal 3 titles the card with goal_card_title formatted
                                    // from the goal's title, or with plain goal when there is no
                                    // skill goal. It shows goal_card_in_progress instead of the
                                    // content title.
                                    case 3: {
                                        SkillGoal goal = next.getSkillGoal();
                                        StringProvider strings = todayPlanStrings.strings;
                                        String goalTitle = goal != null ? strings.getFormattedString("goal_card_title", goal.getTitle()) : strings.getString("goal");
                                        card = new TodayPlanItem(goalTitle, strings.getString("goal_card_in_progress"),
                                                typeLabelProvider.resolveTitle(next.getType()), next.getSkill().getColor(),
                                                itemFactory.getSubtitleForType(next, showDefaultReadingMinutesTimeOnJourneyCards),
                                                planManager.computeCardState(next), next);
                                        break;
                                    }
                                    default:
                                        // Any other ordinal throws, and cards added earlier stay
                                        // in the output list; adding or reordering GoalType
                                        // constants requires updating these cases.
                                        throw new IllegalStateException("Unhandled type=" + skillLevelType.name());
                                }
                                arrayList3.add(card);
                            }
                            // All custom cards take the current skill level's skill color.
                            String skillColor = currentSkillLevel.getSkill().getColor();
                            Iterator<TodayPlanCustomCardJson> it3 = todayPlanManager.getTodayCustomCards().iterator();
                            while (it3.hasNext()) {
                                arrayList3.add(itemFactory.createCustomCard(it3.next(), skillColor));
                            }
                            List<TodayPlanCustomCardJson> availableCustomCards = todayPlanManager.getAvailableCustomCards();
                            // With no available custom cards the run stops here, so neither a
                            // champion item nor extra cards are added.
                            if (availableCustomCards.isEmpty()) {
                                return;
                            }
                            List list = (List) MiscUtils.mapStream(14, todayPlanManager.getAvailableCustomCards().stream()).collect(Collectors.toList());
                            // All cards count as seen when the mapped list is not empty and every
                            // value in it is among the names the database returns. For example,
                            // mapped values a and b with stored names a, b and c give true.
                            boolean hasAllCustomCardsSeen = list.size() > 0
                                    && new HashSet<>(todayPlanManager.database.queryAllNames()).containsAll(list);
                            // The completed champion section is added only when all cards are seen
                            // and b2_2.t0 returns true for the completed title; otherwise the
                            // synced-cards branch is tried.
                            if (hasAllCustomCardsSeen && b2_2.t0(todayPlanConfigJson.championSectionTitleCompleted)) {
                                arrayList3.add(new ChampionSection(todayPlanConfigJson.championSectionTitleCompleted));
                            } else if (todayPlanManager.hasSyncedCustomCards()) {
                                // The per-user flag is read from the today plan preferences under
                                // the key b2_2.D0 returns for the underscore, the flag name and
                                // the user id, and it defaults to false.
                                boolean animationComplete = todayPlanManager.preferences.getTodayPlan().getBoolean(b2_2.D0("_", new String[]{"championSectionAnimationComplete", todayPlanManager.userSession.getUserId()}), false);
                                // Until that flag is set, only the ChampionAnimationItem is added,
                                // and the available custom cards are left out of this run.
                                if (!animationComplete) {
                                    arrayList3.add(new ChampionAnimationItem());
                                    return;
                                } else if (b2_2.t0(todayPlanConfigJson.championSectionTitleInProgress)) {
                                    arrayList3.add(new ChampionSection(todayPlanConfigJson.championSectionTitleInProgress));
                                }
                            }
                            // Available custom cards follow any champion section. They are also
                            // added when no champion item applies, e.g. when the cards are not all
                            // seen and none are synced.
                            for (TodayPlanCustomCardJson todayPlanCustomCardJson : availableCustomCards) {
                                arrayList3.add(itemFactory.createCustomCard(todayPlanCustomCardJson, skillColor));
                            }
                            return;
                        } else {
                            return;
                        }
                    } else {
                        return;
                    }
                } else {
                    return;
                }
        }
    }

    /**
     * Arguments fill the fields in order, with kind last, so each call site must match the casts
     * of its case.
     */
    public TodayItemsLoader(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, int i5) {
        this.kind = i5;
        this.controller = obj;
        this.cardConfig = obj2;
        this.sectionJson = obj3;
        this.sectionsConfig = obj4;
        this.cards = obj5;
    }
}
