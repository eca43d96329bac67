package tn;

/**
 * A user who liked a post, known by id.
 */
public class IdentifiedItem {

    private final String id;

    public IdentifiedItem(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
