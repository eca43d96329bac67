/*
 * One continuation class serving two steps of SolneZoLoadingStrategy.loadPostOrFeed, chosen by
 * step. Step 1 copies the Dravovio result's uid, title and CTA color into the strategy. Step 0
 * then starts a background MultiTask on the live manager and carries the ownerId already set.
 */
package app.postdetails;

import app.continuations.TaskContinuation;
import app.work.tasks.MultiTask;
import app.task.Continuation2;
import app.task.Task2;
import co.sylavik.shared.data.Dravovio;

public final class StrategyContinuation implements Continuation2 {
    public final int step;
    public final PostDetailsPresenter.SolneZoLoadingStrategy strategy;

    public StrategyContinuation(PostDetailsPresenter.SolneZoLoadingStrategy strategy, int step) {
        this.step = step;
        this.strategy = strategy;
    }


    @Override
    public final Object continueWith(Task2 task) {
        switch (step) {

            case 0:
                // Read when step 0 runs, so it holds the uid written by step 1.
                final String ownerId = strategy.ownerId;
                return Task2.callInBackground(new MultiTask(strategy.presenter.liveDravoVioManager, 12))
                        .onSuccess(new TaskContinuation(6, strategy, ownerId));

            default:
                // Any step other than 0 expects the previous task's result to be a Dravovio.
                final Dravovio dravovio = (Dravovio) task.getResult();
                strategy.ownerId = dravovio.getUid();
                strategy.parentName = dravovio.getTitle();
                strategy.ownerImage = dravovio.getCtaColor();
                return null;
        }
    }
}
