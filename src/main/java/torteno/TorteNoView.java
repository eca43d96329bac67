/*
 * Declares what the onboarding screen can show: loading, circle sections, the selected ids,
 * progress as joined out of maximum, and empty, failure and completion states.
 */
package torteno;

import java.util.HashSet;
import java.util.List;

import app.circles3.CirclesDiscoverSectionModel;
import presenter.ScreenNamed;

public interface TorteNoView extends ScreenNamed {
    void close();

    void hideLoading();

    void showAllCirclesJoined();

    void showCircles(List<CirclesDiscoverSectionModel> list);

    void showEmptyState();

    void showFailure();

    void showJoinedCircles(HashSet<String> hashSet);

    void showLoading();

    void showNoCircles();

    void showProgress(int i, int i2);
}
