package co.sylavik.app.deeplink;

import android.app.Activity;
import android.net.Uri;

/**
 * Opens the screen that a deep link names, from the activity that received the link.
 */
public interface DeepLinkIntentHandler {

    void handleLink(Activity activity, Uri uri);
}
