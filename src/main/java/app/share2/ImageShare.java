/*
 * Holds the five values a picture share needs. The constructor sets them once and the getters
 * return them as given, with no checks, so any of them may be null. PictureShareOption fixes the
 * type to PICTURE.
 */
package app.share2;

import co.sylavik.shared.config.share.model.UrlMetaData;

/**
 * A share deep link's request to share a picture, with its page metadata, share button and the
 * texts drawn on it.
 */
public final class ImageShare extends PictureShareOption {
    private final ShareTarget target;
    private final String url;
    private final UrlMetaData metaData;
    private final ShareButtonConfig shareButton;
    private final ImageMetaData pictureInfo;

    public ImageShare(ShareTarget target, String url, UrlMetaData metaData, ShareButtonConfig shareButton,
                      ImageMetaData pictureInfo) {
        this.target = target;
        this.url = url;
        this.metaData = metaData;
        this.shareButton = shareButton;
        this.pictureInfo = pictureInfo;
    }

    @Override
    public ShareTarget getTarget() {
        return target;
    }

    /**
     * PictureShareOption's getLink returns this url, so a null url gives a null link.
     */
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

    @Override
    public ImageMetaData getPictureInfo() {
        return pictureInfo;
    }
}
