package app.share2;

import co.sylavik.shared.config.share.model.UrlMetaData;

/**
 * A share deep link's request to share a web page, with the texts and image it is shown with and
 * its share button.
 */
public final class UrlShare extends UrlShareOption {
    private final ShareTarget target;
    private final String url;
    private final UrlMetaData metaData;
    private final ShareButtonConfig shareButton;

    public UrlShare(ShareTarget target, String url, UrlMetaData metaData, ShareButtonConfig shareButton) {
        this.target = target;
        this.url = url;
        this.metaData = metaData;
        this.shareButton = shareButton;
    }

    @Override
    public ShareTarget getTarget() {
        return target;
    }

    @Override
    public String getUrl() {
        return url;
    }

    @Override
    public UrlMetaData getMetaData() {
        return metaData;
    }

    @Override
    public ShareButtonConfig getShareButton() {
        return shareButton;
    }
}
