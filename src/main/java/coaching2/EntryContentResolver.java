/*
 * Serves as both mapper and failure handler for the presenter's entry fetch. apply3 picks which
 * path of a GarviDexEntry to use, and accept updates the view when the fetch fails.
 */
package coaching2;

import co.sylavik.shared.Ln;
import co.sylavik.shared.data.GarviDexEntry;
import app.functional.Callback;
import app.functional.ThrowingFunction;

public final class EntryContentResolver implements ThrowingFunction, Callback {
    public final CoachingPresenter presenter;

    public EntryContentResolver(CoachingPresenter coachingPresenter) {
        this.presenter = coachingPresenter;
    }

    @Override
    public final void accept(Object obj) {
        Object[] args = {(Exception) obj};
        CoachingPresenter coachingPresenter = this.presenter;
        coachingPresenter.getClass();
        // ViewStateUpdater(true, 1) reaches the view before the exception is passed to Ln.e.
        coachingPresenter.withView(new ViewStateUpdater(true, 1));
        Ln.e("VideoCoachingPresenter", "Fetching entry failed", args);
    }

    @Override
    public final Object apply3(Object obj) {
        GarviDexEntry garviDexEntry = (GarviDexEntry) obj;
        CoachingPresenter coachingPresenter = this.presenter;
        coachingPresenter.getClass();
        String contentAsset = garviDexEntry.getContentAsset();
        // When the entry repository reports the content asset as a directory, the asset path is
        // returned; otherwise the entry's content is.
        return coachingPresenter.entryRepository.isDirectory(contentAsset) ? garviDexEntry.getContentAsset() : garviDexEntry.getContent();
    }
}
