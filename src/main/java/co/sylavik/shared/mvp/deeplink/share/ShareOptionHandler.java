package co.sylavik.shared.mvp.deeplink.share;

import co.sylavik.shared.config.share.model.ShareData;

/**
 * Sees the share data of every share a deep link asks for, before the view sends it through its
 * channel.
 */
public interface ShareOptionHandler {
    void handle(ShareData shareData);
}
