/*
 * Screen contract for coaching: navigate to a series, toggle loading, show an entry's video
 * content, and show a message.
 */
package coaching2;

import presenter.ScreenNamed;
import app.video.content.VideoContent;

public interface CoachingView2 extends ScreenNamed {
    void navigateToSeries(String seriesId);

    void setLoading(boolean loading);

    void showEntryScreen(VideoContent videoContentBase, boolean pictureInPicture, String currentEntryId, app.coaching.presenter.CoachingPresenter.EntryPoint trigger);

    void showMessage(String message);
}
