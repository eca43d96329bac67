/*
 * Interface for the today screen's view: show and hide calls for cards, items, banners, tutorial
 * steps and dialogs, plus notify, open and sync calls for user actions. As a ScreenNamed it also
 * reports a screen name, which TodayActionCallbacks' default kind passes to analytics. showItems,
 * the one-argument showDeepLink and completeItemAnimation return tasks that callers can chain on;
 * every other method returns nothing. Presenter code reaches it through view actions such as
 * TodayTitleUpdater and TodayViewUpdater.
 */
package app.today2;

import co.sylavik.shared.data.Skill;
import co.sylavik.shared.ruleengine.data.FlatCardConfig;
import co.sylavik.shared.ruleengine.data.congrat.Screen;

import cards.CardBadge;
import tutorialsteps.BaseTutorialStep;
import cards.CardFooter;
import cards.CardHeader;
import cards.CardProgress;
import feed2.CardDataItem;
import feed2.ContentDataItem;
import feed2.DailyPledgeItem;
import feed2.EmptyCardItem;
import feed2.EmptyDataItem;
import feed2.ItemInfo;
import feed2.LifecycleCardItem;
import feed2.LockedCardItem;
import todayplan.TodayPlanEntry;
import mirivex.MiriVexConfig;
import app.home.content.HomeContentItem;
import livefeed.LiveFeed;
import presenter.ScreenNamed;
import app.task.Task2;
import app.task.Task;
import co.sylavik.shared.data.SkillLevel;
import co.sylavik.shared.data.UserHabit;
import content.ContentItem;
import feed.ActionItem;
import feed.MediaItem;
import feed.ReminderItem;
import feed.SelectableItem;
import feed.SummaryItem;
import feed.SyncableItem;
import feed.TappableCard;
import recommendations.Recommendation;
import tutorial.BubbleStep;
import tutorial.FullScreenStep;
import tutorial.PassiveStep;
import tutorialsteps.DeeplinkTutorialStep;
import tutorialsteps.TutorialStepItem;
import tutorialsteps.TutorialStepItemData;

import java.util.ArrayList;

import org.joda.time.DateTime;

public interface TodayView extends ScreenNamed {

    void clearReadyCard();

    void showTimestamp(Long timeMode);

    void showCtaText(String ctaText);

    void showLoading();

    void showEntryId(String entryId);

    void showCardHeader(CardHeader cardHeader);

    void showCard(CardDataItem cardDataItem);

    void showDate(DateTime date);

    void showEmptyState();

    void showCardBadge(CardBadge cardBadge);

    void showItemInfo(ItemInfo itemInfo);

    void showRetry();

    /**
     * TodayViewUpdater kind 0 passes the editorial item's label here.
     */
    void showTag(String tag);

    void reload();

    void showCongrats(Long startTime, String challengeTitle, String habitTitle);

    void showCardFilter(BaseTutorialStep criteria, boolean withAnim);

    void showEmptyDataItem(EmptyDataItem emptyDataItem);

    void showSuccess();

    void showSnackbar();

    /**
     * TodayTitleUpdater kind 0 passes the editorial item's quizId here.
     */
    void showQuizId(String quizId);

    void showAlmostDone();

    void startProgressBarAnimation();

    void showTutorialStep(TutorialStepItem stepItem);

    void showBody(String body);

    void clearSkill();

    void onRefresh();

    /**
     * TodayTitleUpdater passes the item's subtitle here for every kind but 0.
     */
    void showSubtitle(String subtitle);

    void showOfflineBanner();

    void showLifecycleCard(LifecycleCardItem lifecycleCardItem);

    /** The voice card (CardType.FABULOUS_VOICE) of the day's plan shows. */
    void showFabulousVoice();

    void showRefreshing();

    /**
     * Counterpart of showOfflineBanner; neither takes an argument.
     */
    void hideOfflineBanner();

    void showHomeContent(HomeContentItem homeContentItem);

    void showItemSummary(ItemInfo itemInfo);

    void showFlatCard(FlatCardConfig flatCardConfig);

    void showPledge(DailyPledgeItem dailyPledgeItem);

    /**
     * Counterpart of showEmptyDataItem, given the same EmptyDataItem.
     */
    void hideEmptyData(EmptyDataItem emptyDataItem);

    void showTimer(Long timerMode, boolean ticking);

    void showScreen(Screen congratsScreen);

    void hideNoContent();

    /**
     * TodayActionCallbacks kind 0 passes the config from the presenter's MiriVex handler;
     * hideMiriVex takes a config too.
     */
    void showMiriVex(MiriVexConfig miriVexConfig);

    void showEmptyCard(EmptyCardItem emptyCardItem);

    void showSkill(Skill skill, boolean b);

    void showNoContent();

    void hideRefreshing();

    /**
     * Returns a Task2<Void> to chain on, unlike the two-argument showDeepLink, which also takes a
     * source and returns nothing.
     */
    Task2<Void> showDeepLink(String deepLink);

    void showHeader(String headerText);

    /**
     * updateSkill and showSkill both take a Skill; only showSkill has the extra flag, and
     * clearSkill takes nothing.
     */
    void updateSkill(Skill skill);

    void showCardFooter(CardFooter cardFooter);

    void showLocked(LockedCardItem item);

    Task2 showItems(ArrayList feedItems, int i, HomeContentItem homeContentItem);

    void showPlanEntry(TodayPlanEntry todayPlanEntry);

    /**
     * TodayActionCallbacks kind 4 calls this right after tracking the RATE card event.
     */
    void showRateDialog();

    /**
     * TodayViewUpdater's default kind passes the item's garviDexId and its primaryColor as
     * bgColor.
     */
    void showGarviDex(String garviDexId, String bgColor);

    /** Opens the plan of the onboarding plan card the user tapped. */
    void onPlanLaunched();

    /**
     * Counterpart of showItemInfo; showItemSummary, openItem and openItemDetails take the same
     * ItemInfo.
     */
    void hideItemInfo(ItemInfo itemInfo);

    /**
     * Takes the same FlatCardConfig as showFlatCard and openNegativeDeeplink.
     */
    void hideFlatCard(FlatCardConfig config);

    void showLive(LiveFeed liveFeed);

    void showCardProgress(CardProgress cardProgress);

    void hideMiriVex(MiriVexConfig miriVexConfig);

    void hideError();

    void showContentData(ContentDataItem contentDataItem);

    void showTitle(String title);

    /**
     * TodayViewUpdater kind 1 passes the editorial item's challengeId here.
     */
    void showChallengeId(String challengeId);

    void openNegativeDeeplink(FlatCardConfig config);

    /**
     * Keyed by item id; returns Task, not Task2 as showItems and showDeepLink do, so chains mixing
     * them cross two task types.
     */
    Task<Void> completeItemAnimation(String itemId);

    /** Empties the shown list, so the next showItems lays every item in anew. */
    void resetList();

    void dismissProgress();

    void dismissProgressIndicator();

    void handleBubbleStep(BubbleStep bubbleStep);

    void handleDeeplinkStep(DeeplinkTutorialStep step);

    void handleFullScreenStep(FullScreenStep step);

    /**
     * One call per tutorial step type, plus this visibility toggle taking a step and whether the
     * tutorial shows.
     */
    void handleTutorialVisibility(BaseTutorialStep step, boolean tutorialVisible);

    void notifyCardTap(TappableCard card);

    void notifyCommentAdded(long id, String text, String detail);

    void notifyContentUpdated();

    void notifyFavoriteChanged(UserHabit habit, boolean favorite);

    void notifyFeedbackRequested();

    void notifyGroupTapped(String groupId);

    void notifyHomeAction(ActionItem item);

    void notifyItemAction(ActionItem item);

    void notifyItemSelected(SelectableItem item);

    void notifyLikeChanged(long id, boolean liked);

    void notifyLinkTapped(String link);

    void notifyListEmpty();

    void notifyMediaChanged(MediaItem item);

    void notifyNotificationAction(ActionItem item);

    void notifyPostClicked(String postId);

    void notifyPostLiked(long id);

    void notifyRecommendationTapped(Recommendation recommendation);

    void notifyRitualOpen(String ritualId);

    /**
     * Ritual taps and syncs use CardDataItem, while notifyRitualOpen takes only the ritual's id.
     */
    void notifyRitualSelected(CardDataItem ritual);

    void notifyTabChanged();

    void notifyUserUpdated(UserHabit habit);

    void onDataSetChanged();

    void onPassiveStep(PassiveStep step);

    void onRefreshComplete();

    void onRefreshRequested();

    /**
     * Both take a ContentItem; openDailyPledge is distinct from showPledge, which takes a
     * DailyPledgeItem.
     */
    void openDailyPledge(ContentItem post);

    void openPostDetails(ContentItem post);

    void openSkillLevel(SkillLevel skillLevel);

    void refreshHostData();

    void replaceItem(SummaryItem item);

    void requestActivityCode21();

    void requestActivityCode25();

    void showAllRoutines();

    void showCelebrateDialog();

    void showConfirmDialog(ReminderItem reminder);

    void showDeepLink(String deeplink, String source);

    void showFeedbackSent();

    void showLockedCardDialog();

    void showMessage(String message);

    void showRitualDeleteUndo(String ritualName);

    void syncItem(SyncableItem item);

    void syncRitual(CardDataItem ritual);

    void openSphereReminder();

    // Opens the sphere letter, the card StepDispatcher's letter click leads to.
    void openLetter();

    // The content card's expanded and collapsed forms.
    void expandCard(CardDataItem item);

    void collapseCard(CardDataItem item);

    // Opens a card's linked content: its id, title and the id of its source.
    void openContent(String contentId, String title, String sourceId);

    void showPopup(TutorialStepItemData data);

    void openItem(ItemInfo itemInfo);

    void openItemDetails(ItemInfo itemInfo);

    /**
     * Both journey and challenge take a DravoVioProgress; only showJourney also takes whether the
     * journey tab is hidden.
     */
    void showJourney(app.dravovio.progress.DravoVioProgress progress, boolean journeyTabHidden);

    void showChallenge(app.dravovio.progress.DravoVioProgress progress);

    void showRitualHabit(String ritualName, String habitId, String habitTitle);

    void showCoachingItem(feed2.DailyCoachingItem item);

    void showPlaceholder();

    void showProgress();

    void hideProgress();

    void showAlarmSavingMode();

    void showPrompt(Object prompt);

    /** Brings the today list back to its first row. */
    void scrollToTop();
}
