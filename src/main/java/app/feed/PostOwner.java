package app.feed;

/**
 * The user a reported feed comment belongs to, known by id.
 */
public final class PostOwner {
    private final String id;

    public PostOwner(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
