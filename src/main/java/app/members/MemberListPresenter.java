/*
 * Drives a MemberListView for one circle's member list. loadMembers stores the circle id that
 * retryLoad, removal and the post-removal refetch reuse. Each action calls FeedRepository's
 * service or a background task, and results and errors go to MemberViewHandler and
 * MemberListResultHandler, whose mode numbers pick the view update. members is guarded by lock and
 * reset to its starting value whenever a fetch fails.
 */
package app.members;

import app.android.TaskRunner;
import app.callbacks3.MultiCallback;
import app.circles.create.CirclePresenterActions;
import app.feed.createpost.TaskCallable;
import app.feed3.FeedService;
import app.feedrepository.FeedRepository;
import app.storage.UserStorage;
import app.task.Task2;
import app.wiring.SubscriptionHolder;
import coaching2.ActionDispatcher;
import co.sylavik.shared.feature.common.feed.data.model.json.RemoveMemberRequestJson;
import com.google.common.collect.j0_2;
import com.google.common.collect.o2_2;
import solnezo.SolneZoStorage;
import solnezo.LiveDravoVioManager;

import java.util.Collections;
import java.util.List;

public final class MemberListPresenter extends MemberListPresenterBase {
    public final SolneZoStorage solneZoStorage;
    public String circleId;
    public final UserStorage userStorage;
    public final Object lock = new Object();
    public final LiveDravoVioManager liveDravoVioManager;
    public List<ItemModel> members;
    public final FeedRepository feedRepository;
    public final SubscriptionHolder subscriptions = new SubscriptionHolder();

    public MemberListPresenter(LiveDravoVioManager liveDravoVioManager, SolneZoStorage solneZoStorage, FeedRepository feedRepository, UserStorage userStorage) {
        int ignored = j0_2.d;
        this.members = o2_2.f;
        this.liveDravoVioManager = liveDravoVioManager;
        this.feedRepository = feedRepository;
        this.userStorage = userStorage;
        this.solneZoStorage = solneZoStorage;
    }

    public void loadMembers(String str) {
        this.circleId = str;
        withView(new CirclePresenterActions(3));
        fetchMembers(str).subscribe(new MemberViewHandler(this, 0), new MemberListResultHandler(this, 1));
    }

    public void clearCachedMembers(String str) {
        // Success goes to MemberListResultHandler mode 0, which passes the list to the view
        // through CircleListMerger.
        Task2.callInBackground(new TaskCallable(4, this, str)).subscribe(new MemberListResultHandler(this, 0), new MultiCallback(28));
    }

    public void refreshMembers() {
        // CirclePresenterActions(4) turns the background result into the String that
        // MemberViewHandler mode 1 hands to the view; failures go to MemberListResultHandler mode
        // 2.
        Task2.callInBackground(new TaskRunner(this, 9)).onSuccess(new CirclePresenterActions(4)).subscribe(new MemberViewHandler(this, 1), new MemberListResultHandler(this, 2));
    }

    public void removeMember(ItemModel itemModel) {
        doRemoveMember(itemModel, false);
    }

    public void blockMember(ItemModel itemModel) {
        doRemoveMember(itemModel, true);
    }

    public void retryLoad() {
        // getClass() forces a NullPointerException when loadMembers has not set circleId yet.
        this.circleId.getClass();
        loadMembers(this.circleId);
    }

    public final void doRemoveMember(ItemModel itemModel, boolean block) {
        this.circleId.getClass();
        withView(new MultiCallback(29));
        String circleId = this.circleId;
        RemoveMemberRequestJson json = new RemoveMemberRequestJson(Collections.singletonList(itemModel.getId()));
        FeedService service = this.feedRepository.service;
        (block ? service.removeAndBlockFeedMember(circleId, json) : service.removeFeedMember(circleId, json)).onSuccessTask(new MemberLoadErrorHandler(this)).subscribe(new MemberViewHandler(this, 2), new MemberListResultHandler(this, 3));
    }

    public final Task2<List<ItemModel>> fetchMembers(String str) {
        // The raw response passes through ActionDispatcher(1) and then
        // MemberListResultHandler.apply3, which filters, maps and sorts it; a failure resets
        // members via MemberLoadErrorHandler.accept.
        return this.feedRepository.service.getFeedMembers(str, 100).onSuccess(new ActionDispatcher(1)).onSuccess(new MemberListResultHandler(this, 4)).subscribe(new app.callback.MultiCallback(this, 18)).doOnError(new MemberLoadErrorHandler(this));
    }
}
