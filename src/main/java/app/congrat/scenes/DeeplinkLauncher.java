package app.congrat.scenes;

import co.sylavik.app.deeplink.AndroidDeeplinkLaunchData;

import presenter.BasePresenter;

/**
 * Presenter contract for opening a deeplink URI together with its Android launch data.
 */
public abstract class DeeplinkLauncher extends BasePresenter<Object> {

    public abstract void openDeeplink(String uriString, AndroidDeeplinkLaunchData launchData);
}
