package app.decoration;

import app.animation.HabitIcons;
import app.circles.create.CreateCircleView;
import app.habit.flags.HabitFlags;
import app.habit3.HabitItemSource;
import app.functional.Callback;
import app.circles.create.TorsaBexView;
import actions.AggregatedFeedView;
import presenter.BasePresenter;
import presenter.ScreenNamed;

import app.task.Continuation;
import app.task.Task;
import co.sylavik.shared.Ln;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Built by app.factories2.DispatchCallable with the dependencies it keeps. As a view action, the
 * value names the step: 16 finishes the circle setup wizard (wizard feature off), 17 shows its
 * progress while the welcome post is created, 18 shows its error, 20 closes the circle editor, 22 shows the aggregated feed empty;
 * on the circle feed (actions.CircleFeedPresenter.openOrJoinCircle) 23 hides the network error as the join is sent (24 as
 * joinCircle's leave is sent) and 25,
 * once joined, is the view's showLoading, which replays the post action that waited for the join.
 * As a continuation, 15 turns a finished remote config fetch into true, the "a fetch ran" result
 * that ConfigSourceImpl.handleFetchTask reads after activate(); 14 turns the one web plan that
 * WebPlanRepository.fetchPlansByIds asked for into the list PlanFetchTask reads (empty without a
 * plan, so that it falls back to the whole list).
 * As a callback, 13 is the store products prefetch's success end (async.ResultContinuation's
 * prefetch; its failure end is app.callback.MultiCallback 4): the fetch itself keeps the products.
 * As an item source, 10 is the habit form's second icon list (CreateHabitFragment; the first is
 * app.callbacks.MultiCallback 11): the premium icons, locked (CreateHabitPresenter.mergeHabitItems
 * adds them when the sphere is on and selects them for a premium user).
 */
public class MixedActionDispatcher implements BasePresenter.ViewAction, Continuation, Callback, HabitItemSource {
    private final int value;

    public MixedActionDispatcher(int value) {
        this.value = value;
    }

    @Override
    public void accept2(ScreenNamed view) {
        switch (this.value) {
            case 16:
                ((TorsaBexView) view).showFinish();
                return;
            case 17:
                ((TorsaBexView) view).showProgress();
                return;
            case 18:
                ((TorsaBexView) view).showError();
                return;
            case 20:
                ((CreateCircleView) view).closeScreen();
                return;
            case 23:
            case 24:
                ((actions.CircleFeedView) view).showRetry();
                return;
            case 25:
                ((actions.CircleFeedView) view).showLoading();
                return;
            case 22:
                // No circle to show the aggregated feed of (app.callback.CallbackDispatcher 22).
                ((AggregatedFeedView) view).showEmptyFeed();
                return;
            case 27:
                // The circles welcome's sync ended (actions.ActionDispatcher 2, or its error,
                // app.callback.CallbackDispatcher 25): its progress hides.
                ((app.presenter.ScreenView) view).hideLoading();
                return;
            default:
                throw new IllegalStateException("MixedActionDispatcher: no view action for " + this.value);
        }
    }

    @Override
    public Object continueWith(Task task) {
        if (this.value == 15) {
            return Boolean.TRUE;
        }
        if (this.value == 14) {
            Object plan = task.getResult();
            return plan == null ? Collections.emptyList() : Collections.singletonList(plan);
        }
        throw new IllegalStateException("MixedActionDispatcher: no continuation for " + this.value);
    }

    @Override
    public void accept(Object result) {
        if (this.value == 13) {
            Ln.d("StoreProductsPrefetcher", "Store products prefetched");
            return;
        }
        throw new IllegalStateException("MixedActionDispatcher: no callback for " + this.value);
    }

    @Override
    public ArrayList<HabitFlags> getItems() {
        if (this.value != 10) {
            throw new IllegalStateException("MixedActionDispatcher: no items for " + this.value);
        }
        ArrayList<HabitFlags> items = new ArrayList<>();
        for (String name : HabitIcons.premiumIcons.keySet()) {
            items.add(new HabitFlags(name, HabitIcons.premiumIcons.get(name).resource, true));
        }
        return items;
    }
}
