/*
 * Screen contract the progress presenter drives through withView. showRitualStats takes
 * ProgressionSnapshot lists like those RitualProgression fills, and showAldeVan takes
 * RitualCompletionStats lists with a time.
 */
package ritual.progress;

import co.sylavik.shared.data.Ritual;
import co.sylavik.shared.util.ImmutablePair;

import java.util.List;

import presenter.ScreenNamed;

import org.joda.time.DateTime;

public interface RitualProgressView extends ScreenNamed {

    void showLoading();

    void hideLoading();

    void showProgressList(List<ImmutablePair<Ritual, Float>> ritualList);

    void showError();

    void showEmptyState();

    void showRitualStats(List<RitualProgressPresenterImpl.ProgressionSnapshot> progressionSnapshots, DateTime time);

    void showProgressSummary(List<ImmutablePair<Ritual, Float>> ritualProgress);

    void showRetry();

    void showContent();

    void showTitle();

    void showSubtitle();

    void showCompleted();

    void showAldeVan(List<RitualCompletionStats> ritualCompletionStats, DateTime time);

}
