package app.share2;

/**
 * The share button a shared web page or picture shows, as its deep link gives it: the URL it
 * shares, its type, its title and whether it shares ("isShare"). Any value may be null.
 */
public final class ShareButtonConfig {
    public final String shareButtonUrl;
    public final String shareButtonType;
    public final String shareButtonTitle;
    public final String isShare;

    public ShareButtonConfig(String shareButtonUrl, String shareButtonType, String shareButtonTitle, String isShare) {
        this.shareButtonUrl = shareButtonUrl;
        this.shareButtonType = shareButtonType;
        this.shareButtonTitle = shareButtonTitle;
        this.isShare = isShare;
    }
}
