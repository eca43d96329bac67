/*
 * Keeps the joined circles as an unmodifiable list that is replaced whole on every change, so a
 * list a reader got earlier is not altered by later joins. join, joinCircle, leave and clear all
 * end in updateCircles, which swaps the list and then tells listeners the old and new lists, each
 * sorted by id. The circle list is guarded by the instance monitor and the listener list by its
 * own lock.
 */
package app.circles;

import app.circle.ContentOwnerHolder;
import app.circle.JoinedCircleInfoModel;

import co.sylavik.shared.Ln;
import co.sylavik.shared.util.RuntimeAssert;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Optional;
import java.util.stream.Collectors;

/**
 * Joined circles kept in memory only, with the same rules as DatabaseJoinedCirclesStorage: joining
 * again replaces a circle, and listeners hear of a change only when the sorted ids differ.
 */
public final class InMemoryJoinedCirclesStorage implements JoinedCirclesStorage {
    public final ArrayList<JoinedCirclesStorage.Listener> listeners = new ArrayList<>();
    /**
     * Replaced rather than changed in place: updateCircles assigns a new unmodifiable copy each
     * time.
     */
    public List<ContentOwnerHolder> circles = Collections.emptyList();

    @Override
    public synchronized List<ContentOwnerHolder> getCircles() {
        return circles;
    }

    @Override
    public synchronized void clear() {
        updateCircles(getCircles(), Collections.emptyList());
    }

    @Override
    public Optional<ContentOwnerHolder> findById(String id) {
        return getCircles().stream().filter(circle -> circle.getId().equals(id)).findFirst();
    }

    @Override
    public void addListener(JoinedCirclesStorage.Listener listener) {
        synchronized (listeners) {
            listeners.add(listener);
        }
    }

    @Override
    public synchronized void join(List<ContentOwnerHolder> list) {
        // Existing circles whose id is in the new list are dropped and the new entries appended,
        // so joining again replaces the old entry; e.g. current [a, b] joined with [b'] gives [a,
        // b'].
        List<String> newIds = toIds(list);
        List<ContentOwnerHolder> joined = getCircles().stream()
                .filter(circle -> !newIds.contains(circle.getId()))
                .collect(Collectors.toCollection(ArrayList::new));
        joined.addAll(list);
        updateCircles(getCircles(), joined);
    }

    @Override
    public synchronized void leave(String id) {
        List<ContentOwnerHolder> current = getCircles();
        // An id not in the list only logs a warning and leaves both the list and the listeners
        // untouched.
        if (current.stream().anyMatch(circle -> circle.getId().equals(id))) {
            updateCircles(current, current.stream()
                    .filter(circle -> !circle.getId().equals(id))
                    .collect(Collectors.toList()));
            return;
        }
        Ln.w("InMemoryJoinedCirclesStorage", "Requested removal of joined circle with id=%s. Circle not currently joined.", id);
    }

    @Override
    public synchronized List<String> getIds() {
        return toIds(getCircles());
    }

    @Override
    public synchronized void joinCircle(JoinedCircleInfoModel joinedCircleInfoModel) {
        join(Collections.singletonList(joinedCircleInfoModel));
    }

    @Override
    public void removeListener(JoinedCirclesStorage.Listener listener) {
        synchronized (listeners) {
            listeners.remove(listener);
        }
    }

    public static List<String> toIds(List<ContentOwnerHolder> list) {
        return list.stream().map(ContentOwnerHolder::getId).collect(Collectors.toList());
    }

    public static List<ContentOwnerHolder> sortById(List<ContentOwnerHolder> list) {
        return list.stream().sorted(Comparator.comparing(ContentOwnerHolder::getId)).collect(Collectors.toList());
    }

    public synchronized void updateCircles(List<ContentOwnerHolder> oldList, List<ContentOwnerHolder> newList) {
        circles = Collections.unmodifiableList(new ArrayList<>(newList));
        List<ContentOwnerHolder> oldSorted = sortById(oldList);
        List<ContentOwnerHolder> newSorted = sortById(newList);
        // Only a change in the sorted ids notifies, so a rejoin that only replaces a circle's
        // values (same ids) tells no listener, and neither does a change of order alone.
        if (!toIds(oldSorted).equals(toIds(newSorted))) {
            // Listeners are called while both the storage's monitor and the listener lock are
            // held.
            synchronized (listeners) {
                for (JoinedCirclesStorage.Listener listener : listeners) {
                    // A listener that throws is reported through crashInDebug, and the loop goes
                    // on to the remaining listeners.
                    try {
                        listener.onCirclesChanged(oldSorted, newSorted);
                    } catch (Exception e) {
                        RuntimeAssert.crashInDebug(e, "JoinedCirclesChangedListener has thrown an exception", new Object[0]);
                    }
                }
            }
        }
    }
}
