package app.circles3;

/**
 * One circle shown in a section of the circles discover list.
 */
public interface CircleItem {
    /** The id of the circle the item shows. */
    String getId();

    /** The name of the circle the item shows. */
    String getName();
}
