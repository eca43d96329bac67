/*
 * Keeps the most recent elements up to a fixed capacity by dropping elements from the head before
 * new ones go in, so insertion order doubles as age order. addFirst and the indexed addAll throw
 * UnsupportedOperationException, and addLast goes through add so it evicts in the same way.
 */
package app.collections;

import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedList;

/** A list that drops its oldest elements once it holds {@code capacity} of them. */
public final class BoundedList<E> extends LinkedList<E> {
    public final int capacity;

    public BoundedList(int capacity) {
        this.capacity = capacity;
    }

    /**
     * The index is applied after the head is removed, so when the list is full every position has
     * already shifted down by one.
     */
    public final void add(int index, E element) {
        // With a capacity of 0 the list is empty and full at once, so removeFirst throws
        // NoSuchElementException.
        if (size() == this.capacity) {
            removeFirst();
        }
        super.add(index, element);
    }

    public final boolean add(E element) {
        if (size() == this.capacity) {
            removeFirst();
        }
        return super.add(element);
    }

    public final boolean addAll(Collection<? extends E> collection) {
        int size = size();
        // Example: with capacity 5, size 4 and 3 new elements, overflow is 2, so the first 2
        // elements go and the 3 appends bring the size back to 5. With size 3 and 8 new elements,
        // min(6, 3) clears all three, and the per-element add then evicts until only the last 5
        // new elements remain.
        int overflow = (size + collection.size()) - this.capacity;
        if (overflow > 0) {
            removeRange(0, Math.min(overflow, size));
        }
        boolean modified = false;
        for (E element : collection) {
            modified |= add(element);
        }
        return modified;
    }

    public final boolean addAll(int index, Collection<? extends E> collection) {
        throw new UnsupportedOperationException();
    }

    public final void addFirst(E element) {
        throw new UnsupportedOperationException();
    }

    public final void addLast(E element) {
        add(element);
    }

    /**
     * Joins the elements with no separator, and a null element throws NullPointerException.
     */
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        Iterator it = iterator();
        while (it.hasNext()) {
            builder.append(it.next().toString());
        }
        return builder.toString();
    }
}
