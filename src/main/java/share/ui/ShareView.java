package share.ui;

import co.sylavik.shared.config.share.model.ShareData;

import java.util.List;

import presenter.ScreenNamed;
import sharing.ShareChannel;

/**
 * The share screen as its presenters drive it: the options to share through, the system share
 * sheet for one channel, and the share button's state.
 */
public interface ShareView extends ScreenNamed {
    void showShareOptions(List options, ShareData shareData);

    void showShareSheet(ShareData shareData, ShareChannel channel);

    void showShareDialog(ShareData shareData);

    void share(ShareData shareData, ShareChannel channel);

    void setShareEnabled(boolean enabled);

    void dismiss();

    /** Told when the share could not be prepared, e.g. its data was not ready. */
    void handleError();
}
