package app.share2;

import co.sylavik.shared.config.share.model.ShareDataType;
import co.sylavik.shared.config.share.model.UrlMetaData;

/**
 * Share option typed PICTURE. Its link is the picture's URL, and it also carries the page
 * metadata, the share button and the texts drawn on the picture.
 */
public abstract class PictureShareOption implements ShareOption2 {
    @Override
    public final String getLink() {
        return getUrl();
    }

    @Override
    public final ShareDataType getType() {
        return ShareDataType.PICTURE;
    }

    public abstract String getUrl();

    public abstract UrlMetaData getMetaData();

    public abstract ShareButtonConfig getShareButton();

    public abstract ImageMetaData getPictureInfo();
}
