package app.model;

/**
 * Tags a value as a marker entry; it has no members.
 */
public interface Marker {
}
