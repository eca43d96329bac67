package app.feed;

/**
 * The author side of a reported feed comment: its type is tracked with the report.
 */
public final class PostAuthor {
    public final String type;

    public PostAuthor(String type) {
        this.type = type;
    }
}
