/*
 * Marker implementation with no members of its own.
 */
package app.model;

public final class NoOpMarkerImpl implements Marker {

}
