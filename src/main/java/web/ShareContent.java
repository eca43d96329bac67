package web;

/**
 * What the web view shares: the page's HTML (as the page's script hands it back), its URL, the
 * title to use when the page has none, and the screen sharing it.
 */
public final class ShareContent {
    public final String html;
    public final String url;
    public final String fallbackTitle;
    public final String screenName;

    public ShareContent(String html, String url, String fallbackTitle, String screenName) {
        this.html = html;
        this.url = url;
        this.fallbackTitle = fallbackTitle;
        this.screenName = screenName;
    }
}
