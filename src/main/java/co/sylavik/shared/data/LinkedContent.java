package co.sylavik.shared.data;

/**
 * A piece of content that a card or a training links to, found by its id.
 */
public class LinkedContent {
    private final String id;
    private final String title;

    public LinkedContent(String id, String title) {
        this.id = id;
        this.title = title;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }
}
