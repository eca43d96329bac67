package app.congrat.scenes;

import android.net.Uri;

import co.sylavik.app.deeplink.AndroidDeeplinkLaunchData;

import presenter.BasePresenter;
import presenter.ScreenNamed;

/**
 * Presenter contract for opening a deeplink URI together with its Android launch data.
 */
public abstract class DeeplinkLauncher<V extends ScreenNamed> extends BasePresenter<V> {

    public abstract void openDeeplink(String uriString, AndroidDeeplinkLaunchData launchData);

    /** Opens the deeplink, not for a result. */
    public void launchDeeplink(String uriString) {
        openDeeplink(uriString, AndroidDeeplinkLaunchData.Companion.notForResult());
    }

    public void launchDeeplink(Uri uri) {
        launchDeeplink(uri.toString());
    }

    public void launchDeeplink(String uriString, AndroidDeeplinkLaunchData launchData) {
        openDeeplink(uriString, launchData);
    }
}
