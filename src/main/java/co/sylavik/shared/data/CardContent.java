package co.sylavik.shared.data;

/**
 * The content a today card opens: its title and the linked content it comes from.
 */
public class CardContent {
    private final String id;
    private final String title;
    private final LinkedContent source;

    public CardContent(String id, String title, LinkedContent source) {
        this.id = id;
        this.title = title;
        this.source = source;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public LinkedContent getSource() {
        return source;
    }
}
