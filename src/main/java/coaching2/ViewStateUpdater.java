/*
 * Carries one boolean to a view or a listener. In mode 0 it chooses between showing retry and
 * subscribe or re-enabling downloads on the coaching screen. In other modes it sets the loading
 * state of a second view. As a registry callback it passes the flag to the listener.
 */
package coaching2;

import events.Disposable;
import presenter.BasePresenter;
import presenter.ScreenNamed;

public final class ViewStateUpdater implements BasePresenter.ViewAction, Disposable.RegistryCallback {

    public final int mode;
    public final boolean enabled;

    public ViewStateUpdater(boolean loading, int mode) {
        this.mode = mode;
        this.enabled = loading;
    }

    @Override
    public final void accept2(ScreenNamed screenNamed) {
        switch (this.mode) {
            case 0:
                CoachingView coachingView = (CoachingView)screenNamed;
                // True shows retry and subscribe and leaves download state alone. False only
                // enables downloads.
                if (this.enabled) {
                    coachingView.showRetry();
                    coachingView.showSubscribe();
                    break;
                }
                coachingView.setDownloadEnabled(true);
                break;
            default:
                // Every mode other than 0 expects the second view type and copies the flag into
                // its loading state.
                CoachingView2 coachingView2 = (CoachingView2)screenNamed;
                boolean loading = this.enabled;
                coachingView2.setLoading(loading);
        }

    }

    /**
     * Ignores mode. The listener argument must be of the cast type, and it receives the stored
     * flag.
     */
    @Override
    public final void invoke(Object listener) {
        ((com.google.android.exoplayer2.x_2.c_2)listener).w(this.enabled);
    }
}
