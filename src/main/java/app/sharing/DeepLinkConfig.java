package app.sharing;

import android.app.Activity;
import android.content.Intent;

import app.sharemedia.ShareMediaProvider;

import co.sylavik.shared.Ln;

import co.sylavik.shared.config.share.model.ShareConfigs;
import co.sylavik.shared.config.share.model.ShareData;

/**
 * Shares straight to an app the chooser offered that has no share option of its own: the share's
 * link goes to that app's send activity. The router hands out the handler of each share option.
 */
public class DeepLinkConfig {
    public final ShareMediaProvider shareMediaProvider;

    public DeepLinkConfig(ShareMediaProvider shareMediaProvider) {
        this.shareMediaProvider = shareMediaProvider;
    }

    /** Sends {@code data}'s share link to the app of package {@code appPackage}. */
    public void shareToPackage(Activity activity, String appPackage, ShareData data) {
        ShareConfigs.Config config = data.getConfig();
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, config != null ? config.getShareLink() : null);
        intent.setPackage(appPackage);
        activity.startActivity(intent);
    }

    /**
     * The share chooser of {@code activity} closed (DeferredMediaAction). A picked target already
     * shared through its handler (ShareActionHandler); closing without one ends the share, which is
     * only logged.
     */
    public static void onChooserDismissed(Activity activity, boolean mediaSelected) {
        if (!mediaSelected) {
            Ln.i("ShareHelper", "Share chooser closed without a target on %s", activity.getLocalClassName());
        }
    }
}
