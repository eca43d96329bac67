/*
 * Cache listener that declares no members of its own.
 */
package app.util2;

public final class NoOpListener implements Cache.Listener {
}
