package share;

/**
 * What a share sheet offers: the link, its title (or the fallback title when there is none), and
 * the screen sharing it.
 */
public final class ShareContent {
    public final String url;
    public final String title;
    public final String fallbackTitle;
    public final String source;

    public ShareContent(String url, String title, String fallbackTitle, String source) {
        this.url = url;
        this.title = title;
        this.fallbackTitle = fallbackTitle;
        this.source = source;
    }
}
