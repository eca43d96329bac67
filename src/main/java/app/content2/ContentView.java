package app.content2;

import app.video.content.AutoPlayConfig;
import app.video.content.VideoContentBase;
import presenter.ScreenNamed;

/**
 * View contract for the content screen.
 */
public interface ContentView extends ScreenNamed {
    void onSurveyResult(String id, VideoContentBase.Kind kind, boolean enabled, AutoPlayConfig autoPlayConfig);

    void showEmptyState();

    void showVideo(String contentId, String videoUrl, String title, long duration);

    /** Told when the content could not be played, e.g. its streaming failed. */
    void handleError();
}
