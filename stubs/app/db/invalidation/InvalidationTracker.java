// Stand-in for Room's InvalidationTracker: keeps the observers that are told when tables change.
// Only the members the project's code uses are here.
package app.db.invalidation;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public class InvalidationTracker {
    /** Told the names of the tables that changed. */
    public abstract static class Observer {
        public abstract void onInvalidated(Set<String> tables);
    }

    public final Set<Observer> observers = new CopyOnWriteArraySet<>();

    public void addObserver(Observer observer) {
        observers.add(observer);
    }
}
