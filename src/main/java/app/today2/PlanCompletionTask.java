/*
 * Continuation for the today plan. Kind 0 sends PresenterViewAction 4 to the view, kind 1
 * refetches the feed, and any other kind decides whether the day's plan is done. That check runs
 * only when the previous task's result is true. It then gathers three lists of card states and
 * requires every element to pass CompletionPredicate 27. A completed plan is tracked as an
 * analytics event and gives true.
 */
package app.today2;

import today.TodayPresenter;
import app.alnotra.listeners.ConfigMapper;
import app.journal.JournalModelMapper;
import predicates.CompletionPredicate;
import app.task.Continuation;
import app.task.Task;
import today.plan.CardStateMapper;
import today.plan.TodayPlanManager;

import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

public final class PlanCompletionTask implements Continuation {
    public final int kind;
    public final TodayPresenter presenter;

    public PlanCompletionTask(TodayPresenter presenter, int kind) {
        super();
        this.kind = kind;
        this.presenter = presenter;
    }

    @Override
    public final Object continueWith(Task task) {
        TodayPresenter presenter = this.presenter;
        switch (this.kind) {
            case 0: {
                presenter.withView(new PresenterViewAction(presenter, 4));
                return null;
            }
            case 1: {
                return presenter.fetchAndDisplayFeed(null);
            }
            default: {
                Object today = task.getResult();
                boolean completed = false;
                // A null result counts as false, so the lists are never built and the step returns
                // false.
                if (today != null ? ((Boolean) task.getResult()).booleanValue() : false) {
                    // The plan is complete when every journey card, today's custom card and
                    // available champion card is done.
                    List[] lists = new List[3];
                    TodayPlanManager todayPlanManager = presenter.todayPlanManager;
                    lists[0] = todayPlanManager.getCardStates();
                    // The custom cards go through their mappers to their states before the check.
                    // The journey cards' states are used as they are.
                    lists[1] = (List) todayPlanManager.getTodayCustomCards().stream().map(new CardStateMapper(todayPlanManager, 0)).collect(Collectors.toList());
                    lists[2] = (List) todayPlanManager.getAvailableCustomCards().stream().map(new ConfigMapper(todayPlanManager, 11)).collect(Collectors.toList());
                    // If the three lists flatten to nothing, allMatch returns true, so a true
                    // prior result with no cards counts as completed.
                    if (Stream.of(lists).flatMap(new JournalModelMapper(13)).allMatch(new CompletionPredicate(27))) {
                        completed = true;
                    }
                }
                if (completed) {
                    presenter.analytics.trackIdEvent("Today Plan Completed");
                }
                // Returns the outcome as a Boolean for the next step in the chain.
                return Boolean.valueOf(completed);
            }
        }
    }
}
