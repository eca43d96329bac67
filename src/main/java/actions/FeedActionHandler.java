/*
 * One handler with several roles: target and argument hold an untyped owner and its payload, and
 * each interface method casts them to the types its role needs. As a view action, it uses kind to
 * render a feed page, notifications, main tabs, a course selection or a ritual day. As an MVI
 * action, it starts a store fetch. As a callback, it builds a habit-note loading chain. As a
 * success continuation, it caches file content, and as a function it stores circle posts and picks
 * a likes task. Only accept2 reads kind; the other methods assume one fixed shape for target and
 * argument.
 */
package actions;

import androidx.compose.ui.platform.b2_2;

import co.sylavik.shared.config.Feature;
import co.sylavik.shared.util.RuntimeAssert;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import app.factories2.DispatchCallable;
import app.journal2.JournalActionErrorHandler;
import createpost.PostPresentAction;
import app.note.presenter.HabitNotePresenter;
import app.note.presenter.JournalSeedStep;
import app.note.presenter.NotePrefillStep;
import app.note.presenter.NoteLoadStep;
import app.purchase.PurchaseFlowTask;
import app.zentetor.ZenteTorStore;
import app.pagecache.PageCache;
import notifications2.CyvoNiaPresenter;
import notifications2.CyvoNiaView;
import app.tabs3.MainTabsPresenter;
import app.tabs3.MainTabsView;
import app.challenge.MainView;
import app.ritual.detail.RitualDetailPresenter;
import app.ritual.detail.RitualDetailView;
import app.ritual.detail.RitualCallback;
import app.auth.BackgroundCallable;
import app.profile2.ProfileTaskAdapter;
import app.habit.background.SwitchFunction;
import app.functional.Callback;
import app.functional.ThrowingFunction;
import app.task.Capture;
import app.task.Task2;
import dayitem.DayItem;
import feed3.FeedPresenter;
import feed3.FeedView;
import feed3.FeedSourceTask;
import configcache.FileWriteTask;
import configcache.FileContent;
import ritual.LaunchRitualItem;
import ritual.LaunchRitualMapper;
import launchconfig.ConfigProvider;
import presenter.BasePresenter;
import presenter.ScreenNamed;
import feed.FeedId;
import app.mvi2.Action;
import app.mvi2.MviContainer;
import app.state.StateUpdate;

import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.Optional;

public final class FeedActionHandler implements ThrowingFunction, BasePresenter.ViewAction, Action, Callback, SuccessContinuation {

    /**
     * Only accept2 switches on this: 1 is a feed page, 2 notifications, 4 main tabs and 5 a course
     * selection; any other value, 0 and 3 included, is the ritual detail day.
     */
    public final int kind;

    /**
     * Cast per role to FeedPresenter, CyvoNiaPresenter, MainTabsPresenter, FeedId,
     * RitualDetailPresenter, ZenteTorStore, HabitNotePresenter, FileWriteTask or
     * CircleFeedPresenter.
     */
    public final Object target;

    /**
     * Its meaning depends on the role: invite posts for the feed page, a remote refresh for
     * notifications, the feature switch for tabs, caching in then and observing likes in apply3.
     */
    public final boolean flag;

    /**
     * The payload that goes with target: a post, notification or tab list, an Optional course, a
     * DayItem, a string id, FileContent or a Capture to fill.
     */
    public final Object argument;

    public FeedActionHandler(Object obj, Object obj2, boolean z, int i) {
        this.kind = i;
        this.target = obj;
        this.argument = obj2;
        this.flag = z;
    }

    @Override
    public final void accept2(ScreenNamed screenNamed) {
        int i2 = this.kind;
        boolean z = this.flag;
        Object obj = this.argument;
        Object obj2 = this.target;
        switch (i2) {
            case 1:
                FeedPresenter feedPresenter = (FeedPresenter) obj2;
                List list = (List) obj;
                FeedView feedView = (FeedView) screenNamed;
                feedPresenter.getClass();
                // A set flag sends the list to the invite-post display instead of the normal post
                // display.
                if (!z) {
                    feedView.showPosts(list);
                } else {
                    feedView.showInvitePosts(list);
                }
                PageCache pageCache = feedPresenter.pageCache;
                // With no cached results and no further pages, nothing is left to show. So a
                // FeedSourceTask(1) is queued on the UI thread and a fetch starts; otherwise the
                // picture source binds to the view.
                if (pageCache.results.isEmpty() && !pageCache.hasMorePages()) {
                    Task2.callOnUiThread(new FeedSourceTask(feedPresenter, 1));
                    // When b2_2.v0 returns true for the live feed id, no fetch happens and
                    // RuntimeAssert.crashInDebug is called instead.
                    if (b2_2.v0(feedPresenter.liveFeed.getId())) {
                        RuntimeAssert.crashInDebug("Cannot perform next page load, feedId is empty");
                    } else {
                        feedPresenter.fetchPosts(feedPresenter.liveFeed.getId(), false);
                    }
                } else {
                    feedPresenter.pictureSource.bind(feedView);
                }
                return;
            case 2:
                CyvoNiaPresenter cyvoNiaPresenter = (CyvoNiaPresenter) obj2;
                List list2 = (List) obj;
                CyvoNiaView cyvoNiaView = (CyvoNiaView) screenNamed;
                // With flag set, the local list is shown first (loading when it is empty,
                // notifications otherwise) and then updateFromRemote2 refreshes. Without the flag,
                // the list is final and shows either the empty state or the notifications.
                if (z) {
                    cyvoNiaPresenter.getClass();
                    if (!list2.isEmpty()) {
                        if (list2.isEmpty()) {
                            cyvoNiaView.showEmptyState();
                        } else {
                            cyvoNiaView.showNotifications(list2);
                        }
                    } else {
                        cyvoNiaView.showLoading();
                    }
                    cyvoNiaPresenter.updateFromRemote2();
                    return;
                }
                cyvoNiaPresenter.getClass();
                if (list2.isEmpty()) {
                    cyvoNiaView.showEmptyState();
                    return;
                } else {
                    cyvoNiaView.showNotifications(list2);
                    return;
                }
            case 4:
                MainTabsPresenter mainTabsPresenter = (MainTabsPresenter) obj2;
                List list3 = (List) obj;
                MainTabsView mainTabsView = (MainTabsView) screenNamed;
                Feature feature = mainTabsPresenter.feature;
                // Journeys stay visible unless hide_all_journeys is on, the tab bar follows the
                // challenges_fab flag, and the handler's flag switches the view's feature on or
                // off.
                mainTabsView.setChallengesVisible(!feature.evaluateFlag("hide_all_journeys"));
                mainTabsView.setTabsVisible(feature.evaluateFlag("challenges_fab"));
                mainTabsView.setFeatureEnabled(z);
                mainTabsView.showTabs(list3);
                return;
            // Here target is the FeedId and argument the Optional, and both are passed straight to
            // the view.
            case 5:
                ((MainView) screenNamed).showCourseSelection((FeedId) obj2, (Optional) obj);
                return;
            default:
                RitualDetailPresenter ritualDetailPresenter = (RitualDetailPresenter) obj2;
                DayItem dayItem = (DayItem) obj;
                RitualDetailView ritualDetailView = (RitualDetailView) screenNamed;
                ritualDetailPresenter.getClass();
                // z4 is true when the day has at least one user habit. A day with 0 habits gets
                // the ritual header and a habit refresh below, whatever else runs.
                boolean z4 = dayItem.userHabits.size() != 0;
                ritualDetailView.updateDayItem(dayItem.userHabits.size(), dayItem);
                boolean z5 = dayItem.isToday;
                // Flag set: today shows the alarm dialog and resets the alarm tutorial, and other
                // days clear the tutorial. Flag clear: the stored boolean defaults to true and is
                // written false after the first use, so the checked-habit animation plays only
                // once.
                if (z) {
                    if (z5) {
                        ritualDetailView.showRitualAlarmDialog();
                        ritualDetailView.setRitualAlarmTutorialShown(false);
                    } else {
                        ritualDetailView.clearRitualTutorial();
                    }
                } else if (ritualDetailPresenter.userStorage.store.getBoolean("show_go_previous_day_button_animation", true)) {
                    ritualDetailView.setHabitChecked(true);
                    ritualDetailPresenter.userStorage.store.putBoolean("show_go_previous_day_button_animation", false);
                } else {
                    ritualDetailView.setHabitChecked(false);
                }
                if (!z4) {
                    ritualDetailView.showRitualHeader();
                    ritualDetailView.refreshHabits();
                }
                // Only today runs BackgroundCallable off the UI thread, with its result going to
                // RitualCallback(1); any other day posts ProfileTaskAdapter(4) to the view
                // instead.
                if (z5) {
                    Task2.callInBackground(new BackgroundCallable(1, ritualDetailPresenter, z4)).subscribe(new RitualCallback(ritualDetailPresenter, 1));
                } else {
                    ritualDetailPresenter.runOnView(new ProfileTaskAdapter(4));
                }
                if (z5) {
                    // The purchase prompt uses the configured launch ritual, mapped through
                    // SwitchFunction(mapper, 8), or a new LaunchRitualItem when the config is
                    // absent. requireNonNull throws at once if the mapper is null.
                    ConfigProvider configProvider = ritualDetailPresenter.configProvider;
                    Optional config = configProvider.configSource.getConfig();
                    LaunchRitualMapper launchRitualMapper = configProvider.mapper;
                    Objects.requireNonNull(launchRitualMapper);
                    ritualDetailView.showPurchasePrompt((LaunchRitualItem) config.map(new SwitchFunction(launchRitualMapper, 8)).orElse(new LaunchRitualItem()));
                    ritualDetailView.hideDialogs();
                    ritualDetailView.showRitualLaunchDialog();
                    // A day without habits stops here, since the header and the habit refresh
                    // already ran above.
                    if (!z4) {
                        return;
                    }
                    ritualDetailView.hideEmptyState();
                    // With add_habits on and config_habit_add_mode equal to RITUAL_DEFINED
                    // (ignoring case), a no-ritual message replaces the habit refresh. ritualId is
                    // passed as the second argument of getString.
                    if (ritualDetailPresenter.features.evaluateFlag("add_habits")) {
                        if (ritualDetailPresenter.remoteConfig.getString("config_habit_add_mode", ritualDetailPresenter.ritualId).equalsIgnoreCase("RITUAL_DEFINED")) {
                            ritualDetailView.showNoRitualMessage();
                            return;
                        } else {
                            ritualDetailView.refreshHabits();
                            return;
                        }
                    } else {
                        ritualDetailView.refreshHabits();
                        return;
                    }
                } else {
                    // Days other than today get the header, a retry state, a dismissable tip and a
                    // habit refresh.
                    ritualDetailView.showRitualHeader();
                    ritualDetailView.showRetryState();
                    ritualDetailView.showDismissableTip();
                    ritualDetailView.refreshHabits();
                    return;
                }
        }
    }

    /**
     * Ignores kind. It updates the state with StateUpdate(id, 7) before the fetch starts, then
     * subscribes PostPresentAction for success and JournalActionErrorHandler(3) for errors, both
     * bound to the same container.
     */
    @Override
    public final void apply2(MviContainer mviContainer) {
        ZenteTorStore zenteTorStore = (ZenteTorStore) this.target;
        String str = (String) this.argument;
        zenteTorStore.getClass();
        mviContainer.updateState(new StateUpdate(str, 7));
        zenteTorStore.zenteTorProvider.fetchZenteTor(str).subscribe(new PostPresentAction(this.flag, zenteTorStore, mviContainer, str), new JournalActionErrorHandler(3, mviContainer));
    }

    /**
     * Ignores both kind and the Boolean it receives. It chains a background DispatchCallable, then
     * PurchaseFlowTask. JournalSeedStep and NotePrefillStep follow and run only while earlier
     * steps succeed. NoteLoadStep comes last and runs on the UI thread whatever the outcome.
     */
    @Override
    public final void accept(Object obj) {
        HabitNotePresenter habitNotePresenter = (HabitNotePresenter) this.target;
        String str = (String) this.argument;
        boolean z2 = this.flag;
        Boolean bool = (Boolean) obj;
        habitNotePresenter.getClass();
        // Four fresh Captures, one set per call, are shared by the chain's steps; each step
        // receives some of the same instances.
        Capture capture = new Capture();
        Capture capture2 = new Capture();
        Capture capture3 = new Capture();
        Capture capture4 = new Capture();
        Task2.callInBackground(new DispatchCallable(habitNotePresenter, 26)).continueWithTask(new PurchaseFlowTask(habitNotePresenter, str, capture, z2, capture4)).onSuccessTask(new JournalSeedStep(habitNotePresenter, capture2, capture, capture3, str, z2)).onSuccessTask(new NotePrefillStep(habitNotePresenter, capture4, capture, capture2, str, z2)).continueWith(new NoteLoadStep(habitNotePresenter, capture4, capture3, capture2, capture, z2), Task2.UI_THREAD_EXECUTOR);
    }

    /**
     * Ignores kind and the Void input, and returns an already completed task that holds the same
     * FileContent.
     */
    @Override
    public final Task then(Object obj) {
        FileWriteTask fileWriteTask = (FileWriteTask) this.target;
        boolean z = this.flag;
        FileContent fileContent = (FileContent) this.argument;
        Void unused = (Void) obj;
        HashMap map = FileWriteTask.instances;
        if (z) {
            // When flag is set, the cached task is replaced while the FileWriteTask's own lock is
            // held.
            synchronized (fileWriteTask) {
                fileWriteTask.cachedTask = Tasks.forResult(fileContent);
            }
        } else {
            fileWriteTask.getClass();
        }
        return Tasks.forResult(fileContent);
    }

    /**
     * Stores the loaded post list in the Capture. It then returns the like repository's
     * observation of the presenter's circle when flag is set, or a completed task holding an empty
     * Optional otherwise, so the next step always gets a task.
     */
    @Override
    public final Object apply3(Object obj) {
        CircleFeedPresenter circleFeedPresenter = (CircleFeedPresenter) this.target;
        Capture capture = (Capture) this.argument;
        List list = (List) obj;
        circleFeedPresenter.getClass();
        capture.setValue(list);
        return this.flag ? circleFeedPresenter.likeRepository.observeCircle(circleFeedPresenter.circleId) : Task2.forResult(Optional.empty());
    }

    /**
     * Same fields as the first constructor; this overload just takes the flag before the argument.
     */
    public FeedActionHandler(Object obj, boolean z, Object obj2, int i) {
        this.kind = i;
        this.target = obj;
        this.flag = z;
        this.argument = obj2;
    }
}
