/*
 * Base for URL share options: the link is the URL itself and the type is always URL, while
 * subclasses also supply preview metadata and a share button config.
 */
package app.share2;

import co.sylavik.shared.config.share.model.ShareDataType;
import co.sylavik.shared.config.share.model.UrlMetaData;

public abstract class UrlShareOption implements ShareOption2 {

    @Override
    public final String getLink() {
        return getUrl();
    }

    @Override
    public final ShareDataType getType() {
        return ShareDataType.URL;
    }

    public abstract String getUrl();

    public abstract UrlMetaData getMetaData();

    public abstract ShareButtonConfig getShareButton();

}
