/*
 * The screen contract that coaching presenters drive: loading, error and empty states, series
 * details, per-entry states and dialogs.
 */
package coaching2;

import coaching3.CoachingItem;
import coaching.GarviDexDetails;

import presenter.ScreenNamed;

import java.util.ArrayList;
import java.util.List;

public interface CoachingView extends ScreenNamed {

    void showMessage(String message);

    void showError(String message);

    void showTitle(String title);

    void showSubscribe();

    void showSubtitle(String subtitle);

    void showProgress();

    void showEntries(List<CoachingItem> coachingItems);

    void hideContent();

    void showEmpty();

    void hideLoading();

    void dismissDialog();

    void showEmptyState();

    void showSeriesDetails(GarviDexDetails garviDex);

    void showUnlockDialog();

    void finishScreen();

    void showContent();

    void setDownloadEnabled(boolean enabled);

    void showEntryDeleted(CoachingItem coachingItem);

    void showSeriesCompleted();

    /**
     * Takes a coaching.SeriesEntryItem rather than the CoachingItem used by the other per-entry
     * methods.
     */
    void showEntryDownloaded(coaching.SeriesEntryItem coachingItem);

    void showEntryPlaying(CoachingItem coachingItem);

    /**
     * Takes a raw ArrayList, so the element type is not checked by the compiler.
     */
    void showCards(ArrayList cards);

    void showEntry(CoachingItem coachingItem);

    void showEntryLocked(CoachingItem coachingItem);

    void showLoaded();

    /**
     * Shows the GarviDexAction that the presenter's handleAction later receives.
     */
    void showEntryAction(GarviDexAction garviDexAction);

    void showOffline();

    void showRetry();

}
