package app.sharechooser;

import co.sylavik.shared.config.share.model.ShareOption;

/**
 * The app picked in the system share chooser: the share option it stands for (OTHER for an app
 * without its own handler) and its package, to which an OTHER share goes directly.
 */
public final class ShareTargetInfo {
    public final ShareOption option;
    public final String appPackage;

    public ShareTargetInfo(ShareOption option, String appPackage) {
        this.option = option;
        this.appPackage = appPackage;
    }
}
