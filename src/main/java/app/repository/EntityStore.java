/*
 * Looks up Syncable entities by id, position, membership and count.
 */
package app.repository;

public interface EntityStore<T extends Syncable> {

    int indexOf(String id);

    boolean isStored(T entity);

    long count();

    T find(String id);

}
