package letter;

/**
 * The host of a letter (web content) screen: told the title and link to share once the page has
 * supplied them.
 */
public interface ShareDataListener {
    void onShareDataReady(String title, String shareUrl);
}
