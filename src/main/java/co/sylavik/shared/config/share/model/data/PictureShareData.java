/*
 * Extends UrlShareData with ImageMetaData, handing link, title, description, image and button
 * config to the parent constructor and keeping the extra metadata itself.
 * ShareData.Builder.withPictureData stores it under type PICTURE.
 */
package co.sylavik.shared.config.share.model.data;

import app.share2.ShareButtonConfig;
import app.share2.ImageMetaData;

public class PictureShareData extends UrlShareData {

    private ImageMetaData extraParameters;

    public PictureShareData(String link, String title, String description, String image, ShareButtonConfig webViewShareButtonsParameters, ImageMetaData extraParameters) {
        super(link, title, description, image, webViewShareButtonsParameters);
        this.extraParameters = extraParameters;
    }

    public ImageMetaData getExtraParameters() {
        return extraParameters;
    }
}
