/*
 * Maps one configured Today section to the work that adds its feed items. Most section types add
 * items right away and return an empty task. The rituals, current ritual, daily pledge and streak
 * types return a task that adds items when it completes. All branches write into the same feed
 * list, and editorial sections also get the section item list, so the order in which sections run
 * decides the item order. The returned task is how the caller knows the section is done.
 */
package app.today.sections;

import co.sylavik.shared.Ln;
import co.sylavik.shared.feature.today.sections.data.TodaySectionConfigJson;
import co.sylavik.shared.feature.today.sections.data.TodaySectionsConfigJson;

import app.today.TodayItemsLoader;

import java.util.ArrayList;
import java.util.List;

import app.dispatch5.SwitchContinuation;

import app.calendar.StreakLoader;

import app.alarm.TaskRunnable;

import org.joda.time.DateTime;

import app.android.SwitchCallable;

import app.task.Task2;

import app.functional.ThrowingFunction;

public final class SectionItemMapper implements ThrowingFunction {

    public final TodayItemsUseCase useCase;
    public final TodaySectionsConfigJson sectionsConfig;
    public final TodayItemsUseCase.RequestValues context;
    public final RitualsState sink;
    public final ArrayList feedItems;
    public final List sectionItems;

    public SectionItemMapper(TodayItemsUseCase todayItemsUseCase, TodaySectionsConfigJson todaySectionsConfigJson, TodayItemsUseCase.RequestValues requestValues, RitualsState timeFormatter, ArrayList arrayList, ArrayList list) {
        this.useCase = todayItemsUseCase;
        this.sectionsConfig = todaySectionsConfigJson;
        this.context = requestValues;
        this.sink = timeFormatter;
        this.feedItems = arrayList;
        this.sectionItems = list;
    }

    @Override
    public final Object apply3(Object jsonApiObj) {
        TodaySectionsConfigJson sectionsConfig = this.sectionsConfig;
        TodayItemsUseCase.RequestValues context = this.context;
        RitualsState sink = this.sink;
        ArrayList feedItems = this.feedItems;
        List sectionItems = this.sectionItems;
        TodaySectionConfigJson sectionConfig = (TodaySectionConfigJson) jsonApiObj;
        TodayItemsUseCase useCase = this.useCase;
        Task2 result;
        // Each case reads the section's texts and header flag, with the title color always from
        // the overall sections config.
        switch (sectionConfig.getType()) {
            case WELCOME_HEADER:
                // Uses the constructor that selects the welcome header mode.
                new SectionAddTask(useCase, sectionConfig, sectionsConfig, feedItems).run();
                result = Task2.empty();
                break;
            case DAILY_COACHING:
                // The final argument picks the runnable's mode; the same class is used with mode 2
                // for editorial sections.
                new TaskRunnable(useCase, sectionConfig, sectionsConfig, feedItems, sink, 1).run();
                result = Task2.empty();
                break;
            case ALL_DAILY_COACHINGS:
                new TodayItemsLoader(useCase, sectionConfig, sectionsConfig, feedItems, sink, 1).run();
                result = Task2.empty();
                break;
            case RITUALS:
                // Returns the asynchronous task, so the caller waits for the rituals items to be
                // added.
                result = useCase.getTodayItems(context, sectionConfig.getSectionId(), sectionConfig.getTitle(), sectionConfig.getLongTitle(), sectionConfig.getIntroduction(), sectionsConfig.getTitleColor(), sectionConfig.shouldShowHeader(), feedItems);
                break;
            case SKILL_TRACK:
                new DravoVioTask(useCase, sectionConfig, context, feedItems, sectionsConfig, sink).run();
                result = Task2.empty();
                break;
            case CURRENT_RITUAL:
                // Uses the request's view time, so the current ritual is resolved for the viewed
                // moment.
                result = useCase.loadTodayItems(sectionConfig.getSectionId(), sectionConfig.getTitle(), sectionConfig.getLongTitle(), sectionConfig.getIntroduction(), sectionsConfig.getTitleColor(), feedItems, context.viewDateTime, sectionConfig.shouldShowHeader());
                break;
            case ANNOUNCEMENTS:
                // The list-before-config constructor selects the card item mode.
                new SectionAddTask(useCase, sectionConfig, feedItems, sectionsConfig).run();
                result = Task2.empty();
                break;
            case EDITORIAL:
                // Without a content config key, the editorial section adds nothing and is skipped
                // without a log message.
                if (sectionConfig.getContentConfigKey() != null) {
                    new TaskRunnable(useCase, sectionConfig, sectionsConfig, feedItems, sectionItems, 2).run();
                    result = Task2.empty();
                } else {
                    result = Task2.empty();
                }
                break;
            case TODAY_PLAN:
                // The final argument picks the loader's mode; mode 1 is used for all daily
                // coachings.
                new TodayItemsLoader(useCase, sectionConfig, context, sectionsConfig, feedItems, 2).run();
                result = Task2.empty();
                break;
            case DAILY_PLEDGE: {
                String sectionId = sectionConfig.getSectionId();
                boolean shouldShowHeader = sectionConfig.shouldShowHeader();
                String title = sectionConfig.getTitle();
                String longTitle = sectionConfig.getLongTitle();
                String introduction = sectionConfig.getIntroduction();
                String titleColor = sectionsConfig.getTitleColor();
                // A daily pledge is looked up by section id, so a null id skips the section with a
                // warning.
                if (sectionId == null) {
                    Ln.w("GetTodayItemsUseCase", "Daily pledge section id is required for the section to be shown");
                    result = Task2.empty();
                    break;
                }
                // The lookup yields an Optional; the adder adds items only when a pledge was
                // found.
                result = useCase.appComponent.dailyPledgeRepository().getBySectionId(sectionId)
                        .map(new OptionalSectionAdder(useCase, shouldShowHeader, feedItems, sectionId, title, longTitle, introduction, titleColor));
                break;
            }
            case STREAK: {
                String sectionId = sectionConfig.getSectionId();
                DateTime viewDateTime = context.viewDateTime;
                boolean shouldShowHeader = sectionConfig.shouldShowHeader();
                String title = sectionConfig.getTitle();
                String longTitle = sectionConfig.getLongTitle();
                String introduction = sectionConfig.getIntroduction();
                String titleColor = sectionsConfig.getTitleColor();
                // The streak section is left out while the streak_disabled feature is on.
                if (useCase.feature.isEnabled("streak_disabled")) {
                    result = Task2.empty();
                    break;
                }
                StreakLoader streakLoader = useCase.streakLoader;
                // The history is read now, before the task chain starts, and that list goes to the
                // continuation.
                ArrayList history = streakLoader.historyStore.getAll();
                // Starts the loader's call, continues with the view time and history, then adds
                // the resulting streak item and optional header.
                result = Task2.call(new SwitchCallable(streakLoader, 23))
                        .onSuccessTask(new SwitchContinuation(20, (Object) streakLoader, (Object) viewDateTime, (Object) history))
                        .map(new StreakItemAdder(useCase, shouldShowHeader, feedItems, sectionId, title, longTitle, introduction, titleColor));
                break;
            }
            default:
                // Unknown types are logged as errors and produce no items, without failing the
                // sequence.
                Ln.e("GetTodayItemsUseCase", "Unknown section type: " + (Object) sectionConfig.getType());
                result = Task2.empty();
                break;
        }
        return result;
    }
}
