/*
 * Holds the link, title, description, image and web-view share button config of a URL share. All
 * are set once in the constructor and afterwards only read through getters. No argument is
 * checked, so any of them may be null. PictureShareData reuses this as its parent.
 */
package co.sylavik.shared.config.share.model.data;

import app.share2.ShareButtonConfig;

public class UrlShareData {

    private String link;
    private String title;
    private String description;
    private String image;
    private ShareButtonConfig webViewShareButtonsParameters;

    public UrlShareData(String link, String title, String description, String image, ShareButtonConfig webViewShareButtonsParameters) {
        this.link = link;
        this.title = title;
        this.description = description;
        this.image = image;
        this.webViewShareButtonsParameters=webViewShareButtonsParameters;
    }

    public String getDescription() {
        return description;
    }

    public String getImage() {
        return image;
    }

    public String getLink() {
        return link;
    }

    public String getTitle() {
        return title;
    }

    public ShareButtonConfig getWebViewShareButtonsParameters() {
        return webViewShareButtonsParameters;
    }
}
