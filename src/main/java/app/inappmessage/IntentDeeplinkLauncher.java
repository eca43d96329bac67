package app.inappmessage;

import android.content.Intent;

import app.congrat.scenes.DeeplinkLauncher;

import co.sylavik.app.deeplink.AndroidDeeplinkLaunchData;
import co.sylavik.app.deeplink.DeeplinkIntentBuilder;

import presenter.ScreenNamed;

/**
 * The deeplink launcher of an in-app message's dialogs: the link's intent is made by the intent
 * builder and started through the dialog's host, for a result when the launch data asks.
 */
public final class IntentDeeplinkLauncher extends DeeplinkLauncher<ScreenNamed> {
    public final IntentLauncher intentLauncher;
    public final DeeplinkIntentBuilder intentBuilder;

    public IntentDeeplinkLauncher(IntentLauncher intentLauncher, DeeplinkIntentBuilder intentBuilder) {
        this.intentLauncher = intentLauncher;
        this.intentBuilder = intentBuilder;
    }

    @Override
    public void openDeeplink(String uriString, AndroidDeeplinkLaunchData launchData) {
        Intent intent = intentBuilder.createIntent(uriString, launchData);
        if (launchData.getForResult()) {
            intentLauncher.launchForResult(intent);
        } else {
            intentLauncher.launch(intent);
        }
    }
}
