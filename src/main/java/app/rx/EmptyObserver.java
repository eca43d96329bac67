/*
 * A stateless class with one shared INSTANCE and no members.
 */
package app.rx;

public final class EmptyObserver {
    public static final EmptyObserver INSTANCE = new EmptyObserver();
}
