package app.background2;

/**
 * A loaded HTML page: where it came from, the rendered HTML, and the base URL its relative links
 * resolve against (null for a remote page, the app's assets for a bundled one).
 */
public final class HtmlContent {
    public final String uri;
    public final String html;
    public final String baseUrl;

    public HtmlContent(String uri, String html, String baseUrl) {
        this.uri = uri;
        this.html = html;
        this.baseUrl = baseUrl;
    }
}
