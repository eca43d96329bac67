package app.items;

/**
 * An item known by its id: a circle the backend lists as joined (IdMatchPredicate 4 matches it to
 * an id of the app's joined circles).
 */
public interface IdentifiedItem {
    String getId();
}
