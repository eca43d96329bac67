package app.sharemedia;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import co.sylavik.shared.config.share.model.ShareConfigs;
import co.sylavik.shared.config.share.model.ShareData;
import co.sylavik.shared.config.share.model.ShareOption;

import app.sharing.DeepLinkConfig;
import app.util.AndroidUtils;

import sharing.ShareChannel;

/**
 * Sends a share out through one share option: the share's link, with its picture when it has one,
 * goes to the option's app (or to the system chooser when the option names no app or that app is
 * not installed), or to the clipboard for {@link ShareOption#COPY}.
 */
public class ShareMediaHandler {
    public final ShareOption shareOption;
    /** Shares to an app by its package; set only on the OTHER option's handler. */
    public DeepLinkConfig deepLinkConfig;

    public ShareMediaHandler(ShareOption shareOption) {
        this.shareOption = shareOption;
    }

    public ShareOption getShareOption() {
        return shareOption;
    }

    /** Shares {@code shareData}'s link and picture through this handler's option; the channel is only passed on. */
    public void share(Activity activity, ShareData shareData, ShareChannel channel) {
        ShareConfigs.Config config = shareData.getConfig();
        String link = config != null ? config.getShareLink() : null;
        if (shareOption == ShareOption.COPY) {
            ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
            clipboard.setPrimaryClip(ClipData.newPlainText("share", link));
            return;
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, link);
        // The share's picture (ShareDataGenerator's copy of its image), when it has one, goes with the link.
        String imagePath = shareData.getShareImageFilePath();
        if (imagePath != null) {
            intent.setType("image/*");
            intent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(activity,
                    AndroidUtils.getFileProviderAuthority(activity), new java.io.File(imagePath)));
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        String packageName = packageOf(shareOption);
        if (packageName != null) {
            intent.setPackage(packageName);
            if (intent.resolveActivity(activity.getPackageManager()) != null) {
                activity.startActivity(intent);
                return;
            }
            intent.setPackage(null);
        }
        activity.startActivity(Intent.createChooser(intent, null));
    }

    /** The app an option shares to, or null for the options that go through the chooser. */
    static String packageOf(ShareOption option) {
        if (option == null) {
            return null;
        }
        switch (option) {
            case FACEBOOK:
                return "com.facebook.katana";
            case MESSENGER:
                return "com.facebook.orca";
            case INSTAGRAM:
            case INSTAGRAM_STORIES:
                return "com.instagram.android";
            case WHATSAPP:
                return "com.whatsapp";
            default:
                return null;
        }
    }

    /**
     * The share deep link {@code deeplink} (scheme:/share/{option}?query) with its option replaced
     * by {@code option}; its scheme and query stay.
     */
    public static Uri buildUri(ShareOption option, Uri deeplink) {
        return deeplink.buildUpon()
                .path(null)
                .appendPath("share")
                .appendPath(option.deeplinkValue())
                .build();
    }
}
