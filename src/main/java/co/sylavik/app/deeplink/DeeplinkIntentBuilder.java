package co.sylavik.app.deeplink;

import android.content.Intent;
import android.net.Uri;

import java.util.Map;

/**
 * Makes the view intent that opens a deeplink, with its launch data's extras
 * (app.inappmessage.InAppMessageBuilder's dialogs launch it through their intent launcher).
 */
public class DeeplinkIntentBuilder {

    public Intent createIntent(String deeplink, AndroidDeeplinkLaunchData launchData) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(deeplink));
        for (Map.Entry<String, Object> extra : launchData.getExtras().entrySet()) {
            ScreenDeeplinkLauncher.putExtra(intent, extra.getKey(), extra.getValue());
        }
        return intent;
    }
}
