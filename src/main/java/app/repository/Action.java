/*
 * A callback with a single method that takes and returns nothing.
 */
package app.repository;

public interface Action {
    void run();
}
