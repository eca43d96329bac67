/*
 * Forwards a finished task's price result together with two display flags. Case 0 applies the
 * result directly to the GarvoLixFragment. Any other classId hands the whole task to a
 * FeedPresenter, to be run on its view. Both branches return null, so the continuation's own task
 * carries no value.
 */
package app.garvolix;

import app.purchase.PriceFormatter;

import feed3.FeedPresenter;
import feed3.FeedViewCallback;

import app.task.Continuation2;
import app.task.Task2;

/**
 * Passes a price result on to the sphere letter screen or the feed; the class id selects which.
 */
public final class PurchaseCallback implements Continuation2 {

    public final int classId;
    /**
     * Cast to GarvoLixFragment or FeedPresenter according to classId; a mismatch throws
     * ClassCastException.
     */
    public final Object target;
    public final boolean showTopSubprint;
    public final boolean showSubprint;

    @Override // app.task.Continuation2
    public final Object continueWith(Task2 task) {
        switch (this.classId) {
            case 0: {
                GarvoLixFragment garvoLixFragment = (GarvoLixFragment) this.target;
                String[] fontPaths = GarvoLixFragment.FONT_PATHS;
                garvoLixFragment.getClass();
                // The task's result must be a PriceFormatter for this cast to succeed.
                garvoLixFragment.updateSubprintTexts(this.showTopSubprint, this.showSubprint, (PriceFormatter) task.getResult());
                return null;
            }
            default: {
                FeedPresenter feedPresenter = (FeedPresenter) this.target;
                feedPresenter.getClass();
                feedPresenter.runOnView(new FeedViewCallback(feedPresenter, task, this.showTopSubprint, this.showSubprint));
                return null;
            }
        }
    }

    public PurchaseCallback(int i, Object obj, boolean z, boolean z2) {
        this.classId = i;
        this.target = obj;
        this.showTopSubprint = z;
        this.showSubprint = z2;
    }
}
