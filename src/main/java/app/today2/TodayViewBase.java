/*
 * Abstract presenter base for the today screen, typed to TodayView through BasePresenter. It
 * declares handlers for card taps and dismissals, tutorial steps, plan items and screen lifecycle,
 * and implements only four of them, all by delegation. Errors go to the secondary action,
 * completion to the primary one, and both habit-row taps hand TaskDispatcher kind 1 to runOnView.
 * TodayViewCallbacks forwards challenge actions to the same primary and secondary methods.
 */
package app.today2;

import co.sylavik.shared.ruleengine.data.FlatCardConfig;
import co.sylavik.shared.ruleengine.data.HomeTopImageContent;

import app.functional.GarviDexModel;
import tutorialsteps.BaseTutorialStep;
import app.editorial3.EditorialCardItem;
import app.editorial3.EditorialCardStack;
import feed2.AlwaysVisibleCardItem;
import feed2.ArchivedCardItem;
import feed2.CardDataItem;
import feed2.ConditionalSkillLevelItem;
import feed2.ContentDataItem;
import feed2.CurrentRitualItem;
import feed2.DailyCoachingItem;
import feed2.DailyPledgeItem;
import feed2.EmptyCardItem;
import feed2.EmptyDataItem;
import feed2.FeedItem;
import feed2.FeedSectionType;
import feed2.ItemInfo;
import feed2.LifecycleCardItem;
import feed2.LifecycleCardItem2;
import feed2.LockedCardItem;
import feed2.PlaceholderCardItem;
import feed2.PlaceholderItem;
import feed2.RitualItem;
import feed2.SimpleDataItem;
import feed2.SkillLevelItem;
import feeditems.SetupCardItem;
import feeditems.StatsCardItem;
import feed2.PictureCard;
import feeditems.WelcomeCardItem;
import presenter.BasePresenter;
import app.task.Task;
import todayplan.TodayPlanEntry;

import java.util.List;

import org.joda.time.DateTime;

/**
 * Subclasses implement each abstract handler; the four concrete ones can be overridden, since none
 * is final.
 */
public abstract class TodayViewBase extends BasePresenter<TodayView> {
    /**
     * Both the exception and the retry flag are dropped, so every error acts as a secondary click;
     * overriding onSecondaryClicked changes error handling too.
     */
    public void onError(Exception e, boolean retrying) {
        onSecondaryClicked();
    }

    /**
     * Completion reuses the primary click, so changing onPrimaryClicked changes what completion
     * does as well.
     */
    public void onComplete() {
        onPrimaryClicked();
    }

    public abstract void onTipCardClicked(PlaceholderCardItem placeholderCardItem);

    public abstract void onQuoteCardClicked(AlwaysVisibleCardItem alwaysVisibleCardItem);

    public abstract void onSkillLevelClicked(SkillLevelItem skillLevelItem);

    public abstract void onTrainingCardClicked(LifecycleCardItem lifecycleCardItem);

    /**
     * Dismissing the goal card and picking its date are separate calls, both on
     * ConditionalSkillLevelItem.
     */
    public abstract void onGoalCardDismissed(ConditionalSkillLevelItem conditionalSkillLevelItem);

    /**
     * Reached from onComplete and from TodayViewCallbacks.onPrimaryAction when its view field is
     * set.
     */
    public abstract void onPrimaryClicked();

    /**
     * The top image has separate calls for its body and its positive and negative calls to action.
     */
    public abstract void onHomeTopImageClicked(HomeTopImageContent homeTopImageContent);

    /**
     * Returns a task so callers can chain on the card having been opened. The same holds for
     * the other Task methods here.
     */
    public abstract Task<Void> openPremiumCard(CardDataItem cardDataItem);

    public abstract void onHomeTopImagePositiveClicked(HomeTopImageContent homeTopImageContent);

    public abstract Task<Void> openArticleCard(EmptyDataItem item);

    public abstract void onHomeTopImageNegativeClicked(HomeTopImageContent homeTopImageContent);

    public abstract Task<Void> onDravoVioSyncRequested(String str);

    public abstract void onFeedbackSubmitted(LockedCardItem lockedCardItem, String str, String str2);

    public abstract void onDailyCoachingClicked(DailyCoachingItem dailyCoachingItem);

    public abstract void onGoalCardDateSelected(ConditionalSkillLevelItem item,
                                                     DateTime dateTime,
                                                     boolean navigate);

    /**
     * Reached from onError and from TodayViewCallbacks.onSecondaryAction when its view field is
     * set.
     */
    public abstract void onSecondaryClicked();

    /**
     * Resolves with GarviDexModel, the value this package's tasks return when they have no
     * other result.
     */
    public abstract Task<GarviDexModel> loadFeed(List<FeedItem> items);

    public abstract void onCurrentRitualClicked(CurrentRitualItem currentRitualItem);

    public abstract void onCurrentRitualDoneClicked(CurrentRitualItem currentRitualItem);

    public abstract void onCurrentRitualStartClicked(CurrentRitualItem currentRitualItem);

    public abstract void onCurrentRitualHabitClicked(CurrentRitualItem currentRitualItem, String str);

    public abstract void onEditorialCardClicked(EditorialCardItem item);

    public abstract void onEditorialCollectionTextClicked(EditorialCardStack item);

    public abstract void onEditorialNumberedCardClicked(int i2, EditorialCardItem item);

    public abstract void onCoachingCardClicked(SimpleDataItem simpleDataItem);

    public abstract void onPlanItemCompleted(String str);

    /**
     * Finishing and dismissing a tutorial step are separate calls on the same step type.
     */
    public abstract void onTutorialStepFinished(BaseTutorialStep criteria);

    public abstract void onTutorialStepDismissed(BaseTutorialStep criteria);

    /**
     * TodayActionCallbacks calls this on every item change notice it receives.
     */
    public abstract void scheduleRefresh();

    public abstract Task<Void> dismissCard(FeedItem item);

    public abstract void onRitualCardClicked(ItemInfo itemInfo);

    /**
     * A tap on a ritual card's habit row (its habit count, or "add habit" when it has none) opens
     * the ritual's details, which list its habits and add new ones (TaskDispatcher kind 1).
     */
    public void onExpandHabitsClick(RitualItem ritualItem) {
        runOnView(new TaskDispatcher(ritualItem, 1));
    }

    /**
     * Does exactly what onExpandHabitsClick does, so changing one tap without the other splits the
     * two.
     */
    public void onAddHabitClick(RitualItem ritualItem) {
        runOnView(new TaskDispatcher(ritualItem, 1));
    }

    public abstract void onJournalCardClicked(ArchivedCardItem archivedCardItem);

    public abstract void onAlarmSavingModeClicked(EmptyCardItem emptyCardItem);

    public abstract void onEnableAlarmsClicked(PlaceholderItem placeholderItem);

    public abstract void onFeedbackCardClicked(LockedCardItem lockedCardItem);

    public abstract void onFlatCardClicked(FlatCardConfig flatCardConfig);

    public abstract void onFlatCardDismissed(FlatCardConfig flatCardConfig);

    /**
     * openPremiumCard, declared above with the same CardDataItem, is the task-returning
     * counterpart of this tap.
     */
    public abstract void onPremiumCardClicked(CardDataItem cardDataItem);

    public abstract void onReviewCardClicked(LifecycleCardItem2 lifecycleCardItem2);

    /**
     * Tap on an article card; openArticleCard, which takes the same EmptyDataItem, returns a task
     * instead.
     */
    public abstract void onArticleCardClicked(EmptyDataItem emptyDataItem);

    public abstract void onRitualCardStartClicked(ItemInfo itemInfo);

    public abstract void onFeedbackCardDismissed(LockedCardItem lockedCardItem);

    /**
     * Distinct from onRitualCardClicked and onRitualCardStartClicked, though all three take an
     * ItemInfo.
     */
    public abstract void openRitualCard(ItemInfo itemInfo);

    public abstract void onPlanItemClicked(TodayPlanEntry item);

    public abstract void onHomeSectionSelected(FeedSectionType section);

    public abstract void onHomeSectionsClicked();

    public abstract void onPledgeClicked(DailyPledgeItem dailyPledgeItem);

    /**
     * Shares its name and argument with TodayView.showContentData but is declared on the presenter
     * side.
     */
    public abstract void showContentData(ContentDataItem contentDataItem);

    /** The plan's champion animation (TodayPlanChampionAnimationViewHolder) played to its end. */
    public abstract void onChampionAnimationEnded();

    /*
     * The screen's lifecycle and refresh requests, which the presenter implements (TodayPresenter
     * overrides each of them).
     */
    public abstract void onReloadRequested();

    public abstract void onScreenShown();

    /**
     * Pairs with onScreenShown; onRefreshPaused and onRefreshResumed form a second pair.
     */
    public abstract void onScreenHidden();

    public abstract void onRefreshResumed();

    public abstract void onRefreshPaused();

    public abstract void onHomeShown();

    public abstract void onPrefetchRequested();

    public abstract void onSectionsRefreshRequested();

    public abstract void onBackgroundRefreshRequested();

    public abstract void onDeferredPostActionRequested();

    public abstract void onRefreshDailyPledgeRequested();

    public abstract void onToolbarActionClicked();

    /**
     * Editing a pledge is separate from onPledgeClicked; both take a DailyPledgeItem.
     */
    public abstract void onPledgeEditClicked(DailyPledgeItem dailyPledgeItem);

    public abstract void onSetupCardClicked(SetupCardItem item);

    public abstract void onWelcomeCardClicked(WelcomeCardItem item);

    public abstract void onStatsCardClicked(StatsCardItem item);

    /** The live challenge card's button (ElleVelViewHolder): its challenge is opened. */
    public abstract void onPictureCardClicked(PictureCard card);
}
