package app.today2;

import co.sylavik.shared.ruleengine.data.FlatCardConfig;
import co.sylavik.shared.ruleengine.data.HomeTopImageContent;

import app.functional.GarviDexModel;
import tutorialsteps.CardFilterCriteria;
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
import feed2.ItemInfo;
import feed2.LifecycleCardItem;
import feed2.LifecycleCardItem2;
import feed2.LockedCardItem;
import feed2.PendingCardItem;
import feed2.PlaceholderCardItem;
import feed2.PlaceholderItem;
import feed2.SimpleDataItem;
import feed2.SkillLevelItem;
import mirivex.MiriVexConfig;
import presenter.BasePresenter;
import app.task.Task2;
import tutorialsteps.TutorialStepItem;

import java.util.List;

import org.joda.time.DateTime;

/**
 * Base for presenters driving a TodayView. Subclasses supply every show, hide and click operation.
 */
public abstract class TodayViewBase extends BasePresenter<TodayView> {
    /**
     * Every error goes to the secondary action. The retrying flag is not consulted.
     */
    public void onError(Exception e, boolean retrying) {
        onSecondaryClicked();
    }

    /**
     * Completion goes to the primary action.
     */
    public void onComplete() {
        onPrimaryClicked();
    }

    public abstract void clearAll();

    public abstract void showPlaceholderCard(PlaceholderCardItem placeholderCardItem);

    public abstract void showAlwaysVisibleCard(AlwaysVisibleCardItem alwaysVisibleCardItem);

    public abstract void showPendingCard(PendingCardItem pendingCardItem);

    public abstract void showSkillLevel(SkillLevelItem skillLevelItem);

    public abstract void showLifecycle(LifecycleCardItem lifecycleCardItem);

    public abstract void showConditionalSkillLevel(ConditionalSkillLevelItem conditionalSkillLevelItem);

    public abstract void hideTutorialStep(TutorialStepItem step);

    public abstract void onPrimaryClicked();

    /**
     * The top image has separate show, update and hide calls, so it can change without being
     * hidden first.
     */
    public abstract void showTopImage(HomeTopImageContent homeTopImageContent);

    /**
     * Returns a task so callers can chain on the card data having been shown. The same holds for
     * the other Task2 methods here.
     */
    public abstract Task2<Void> showCardData(CardDataItem cardDataItem);

    public abstract void updateTopImage(HomeTopImageContent homeTopImageContent);

    public abstract Task2<Void> showEmptyData(EmptyDataItem item);

    public abstract void hideTopImage(HomeTopImageContent homeTopImageContent);

    public abstract Task2<Void> showTitle(String str);

    public abstract void showLockedCard(LockedCardItem lockedCardItem, String str, String str2);

    public abstract void showDailyCoaching(DailyCoachingItem dailyCoachingItem);

    public abstract void showConditionalSkillLevelAt(ConditionalSkillLevelItem item,
                                                     DateTime dateTime,
                                                     boolean navigate);

    public abstract void onSecondaryClicked();

    public abstract void onRefreshComplete();

    /**
     * Resolves with GarviDexModel, the value this package's tasks return when they have no
     * other result.
     */
    public abstract Task2<GarviDexModel> showFeedItems(List<FeedItem> items);

    /**
     * showRetry and hideRetry are paired; a shown retry stays until hideRetry is called.
     */
    public abstract void showRetry();

    public abstract void hideRetry();

    public abstract void showCurrentRitual(CurrentRitualItem currentRitualItem);

    public abstract void showRitualDone(CurrentRitualItem currentRitualItem);

    public abstract void showRitualSkipped(CurrentRitualItem currentRitualItem);

    public abstract void showRitualSnoozed(CurrentRitualItem currentRitualItem, String str);

    public abstract void showEditorialCard(EditorialCardItem item);

    public abstract void showCardStack(EditorialCardStack item);

    public abstract void showCardAt(int i2, EditorialCardItem item);

    public abstract void showMiriVex(MiriVexConfig miriVexConfig);

    public abstract void hideMiriVex(MiriVexConfig miriVexConfig);

    public abstract void showError();

    public abstract void showEmpty();

    public abstract void showSimpleData(SimpleDataItem simpleDataItem);

    public abstract void showLoading();

    public abstract void showBody(String str);

    public abstract void showCardFilter(CardFilterCriteria criteria);

    public abstract void hideFilter(CardFilterCriteria criteria);

    public abstract void showProgress();

    public abstract void hideProgress();

    public abstract void hideError();

    public abstract void scheduleRefresh();

    public abstract Task2<Void> showFeedItem(FeedItem item);

    public abstract void showItemInfo(ItemInfo itemInfo);

    public abstract void showArchived(ArchivedCardItem archivedCardItem);

    public abstract void showEmptyCard(EmptyCardItem emptyCardItem);

    public abstract void showPlaceholder(PlaceholderItem placeholderItem);

    public abstract void showLockedCardItem(LockedCardItem lockedCardItem);

    public abstract void showFlatCard(FlatCardConfig flatCardConfig);

    public abstract void hideFlatCard(FlatCardConfig flatCardConfig);

    public abstract void hideCardData(CardDataItem cardDataItem);

    public abstract void showLifecycle2(LifecycleCardItem2 lifecycleCardItem2);

    public abstract void hideEmptyData(EmptyDataItem emptyDataItem);

    public abstract void updateItemInfo(ItemInfo itemInfo);

    public abstract void hideLockedCard(LockedCardItem lockedCardItem);

    public abstract void hideItemInfo(ItemInfo itemInfo);

    public abstract void showPledge(DailyPledgeItem dailyPledgeItem);

    public abstract void showContentData(ContentDataItem contentDataItem);
}
