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

    /** Opens the deeplink, not for a result, with the in-app message (its JSON, may be null) as the extra "inAppMessage". */
    public void launchDeeplinkWithMessage(String uriString, String inAppMessageJson) {
        java.util.HashMap<String, Object> extras = new java.util.HashMap<>();
        extras.put("inAppMessage", inAppMessageJson);
        openDeeplink(uriString, new AndroidDeeplinkLaunchData(false, -1, extras));
    }
}
