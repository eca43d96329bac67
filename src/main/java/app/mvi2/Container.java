/*
 * Marker interface with no members, implemented by MviContainer.
 */
package app.mvi2;

public interface Container<STATE, SIDE_EFFECT> {
}
