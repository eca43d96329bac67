/*
 * Concrete subclass of AmbiguousAppState that adds no members of its own.
 */
package app.ui.state;

public final class AppDefaults extends AmbiguousAppState {}
