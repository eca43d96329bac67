package app.circle;

/**
 * Why the user joined a circle. Stored by name in the joined-circle table's origin column
 * (default UNKNOWN).
 */
public enum CircleJoinOrigin {
    UNKNOWN,
    JOINED_WHILE_ADDING_POST,
    JOINED_WHILE_CREATING_CIRCLE
}
