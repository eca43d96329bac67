package video;

import app.prefetch2.PrefetchListener;

import presenter.BasePresenter;

/**
 * Resolves a video's path for the player: the attached view hears onUrlReady with the local path
 * once the file is there, or onUrlFailed with the path it was given.
 */
public abstract class VideoPresenter extends BasePresenter<PrefetchListener> {
    public abstract void openUrl(String path);

    /** The name the file listener's callers use for withView (presenter2.CallbackDispatcher). */
    public final void dispatch(ViewAction<PrefetchListener> viewAction) {
        withView(viewAction);
    }
}
