package app.camera;


import java.util.HashSet;

/**
 * Holds a set and can clone itself.
 *
 * @param <C> the type for the objects in the set.
 */
public abstract class CloneableSet<C> {

    public final HashSet<C> items;

    /**
     * Every instance starts with an empty set.
     */
    public CloneableSet() {
        this.items = new HashSet<>();
    }

    /**
     * Subclasses return a copy of their own set.
     */
    @Override
    public abstract CloneableSet<C> clone();
}
