/*
 * Implements JoinedCirclesStorage over JoinedCirclesDatabaseWrapper, which caches the list and
 * schedules its writes. Each change builds a full replacement list and passes it to updateCircles,
 * which saves it and notifies listeners only when the toIds strings change. Storage methods
 * synchronize on this object, while the listener list is guarded by its own lock.
 */
package app.circles;

import app.callbacks3.SortComparator;
import app.circle.ContentOwnerHolder;
import app.circle.JoinedCircleInfoModel;
import app.interaction.work.IdMatchPredicate;
import app.listeners2.MappingFunction;
import app.purchase.KeyMatchPredicate;
import co.sylavik.app.deeplink.handler.StringMatchPredicate;
import co.sylavik.shared.Ln;
import co.sylavik.shared.util.RuntimeAssert;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Optional;
import java.util.stream.Collectors;

public final class DatabaseJoinedCirclesStorage implements JoinedCirclesStorage {
    /**
     * Guarded by its own monitor, not the storage's; duplicates are allowed, and removeListener
     * drops only the first equal entry.
     */
    public final ArrayList<JoinedCirclesStorage.Listener> listeners = new ArrayList<>();
    public final JoinedCirclesDatabaseWrapper wrapper;

    public DatabaseJoinedCirclesStorage(JoinedCirclesDatabaseWrapper joinedCirclesDatabaseWrapper) {
        this.wrapper = joinedCirclesDatabaseWrapper;
    }

    @Override // app.circles.JoinedCirclesStorage
    public synchronized List<ContentOwnerHolder> getCircles() {
        return this.wrapper.getCircles();
    }

    @Override // app.circles.JoinedCirclesStorage
    public synchronized void clear() {
        // Saves an empty list, so listeners get the old list and an empty one whenever the old
        // list had any entries.
        updateCircles(this.wrapper.getCircles(), Collections.emptyList());
    }

    @Override // app.circles.JoinedCirclesStorage
    public Optional<ContentOwnerHolder> findById(String str) {
        // Not synchronized itself; it reads through getCircles and returns the first circle
        // KeyMatchPredicate accepts, or an empty Optional.
        return getCircles().stream().filter(new KeyMatchPredicate(str, 4)).findFirst();
    }

    @Override // app.circles.JoinedCirclesStorage
    public void addListener(JoinedCirclesStorage.Listener listener) {
        synchronized (this.listeners) {
            this.listeners.add(listener);
        }
    }

    public static List<String> toIds(List<ContentOwnerHolder> list) {
        return (List) list.stream().map(new MappingFunction(14)).collect(Collectors.toList());
    }

    @Override // app.circles.JoinedCirclesStorage
    public synchronized void join(List<ContentOwnerHolder> list) {
        List<ContentOwnerHolder> circles = this.wrapper.getCircles();
        // Removes stored circles whose getId() appears among toIds of the incoming list, then
        // appends every incoming circle; for example, if toIds gives [b, c], stored ids [a, b] end
        // as a followed by the two incoming circles, and the incoming list itself is not
        // deduplicated.
        ArrayList arrayList = new ArrayList((Collection) circles.stream().filter(new CircleIdFilter(toIds(sortById(list)), 0)).collect(Collectors.toList()));
        arrayList.addAll(list);
        updateCircles(circles, arrayList);
    }

    @Override // app.circles.JoinedCirclesStorage
    public synchronized void leave(String str) {
        List<ContentOwnerHolder> circles = this.wrapper.getCircles();
        // Only when IdMatchPredicate accepts a stored circle is a filtered list saved; otherwise
        // nothing is written and a warning is logged.
        if (circles.stream().anyMatch(new IdMatchPredicate(str, 1))) {
            updateCircles(circles, (List) circles.stream().filter(new StringMatchPredicate(str, 4)).collect(Collectors.toList()));
            return;
        }
        Ln.w("DatabaseLocalJoinedCirclesStorage", "Requested removal of joined circle with id=%s. Circle not currently joined.", str);
    }

    @Override // app.circles.JoinedCirclesStorage
    public synchronized List<String> getIds() {
        return (List) this.wrapper.getCircles().stream().map(new app.android.MappingFunction(9)).collect(Collectors.toList());
    }

    @Override // app.circles.JoinedCirclesStorage
    public synchronized void joinCircle(JoinedCircleInfoModel joinedCircleInfoModel) {
        join(Collections.singletonList(joinedCircleInfoModel));
    }

    @Override // app.circles.JoinedCirclesStorage
    public void removeListener(JoinedCirclesStorage.Listener listener) {
        synchronized (this.listeners) {
            this.listeners.remove(listener);
        }
    }

    /**
     * Returns a new sorted list and leaves the argument in its order.
     */
    public static List<ContentOwnerHolder> sortById(List<ContentOwnerHolder> list) {
        return (List) list.stream().sorted(new SortComparator(3)).collect(Collectors.toList());
    }

    public synchronized void updateCircles(List<ContentOwnerHolder> list, List<ContentOwnerHolder> list2) {
        // saveCircles returns false when the new list matches the cache after sorting, and then
        // neither a write nor a notification happens.
        if (this.wrapper.saveCircles(list2)) {
            List<ContentOwnerHolder> sortById = sortById(list);
            List<ContentOwnerHolder> sortById2 = sortById(list2);
            // A save that changes other fields of circles but leaves their sorted toIds strings
            // unchanged stays silent.
            if (!toIds(sortById).equals(toIds(sortById2))) {
                notifyListeners(sortById, sortById2);
            }
        }
    }

    /**
     * Runs while updateCircles still holds the storage's monitor; an exception from one listener
     * is caught here and passed to RuntimeAssert.crashInDebug.
     */
    public void notifyListeners(List<ContentOwnerHolder> list, List<ContentOwnerHolder> list2) {
        synchronized (this.listeners) {
            Iterator<JoinedCirclesStorage.Listener> it = this.listeners.iterator();
            while (it.hasNext()) {
                try {
                    it.next().onCirclesChanged(list, list2);
                } catch (Exception e) {
                    RuntimeAssert.crashInDebug(e, "JoinedCirclesChangedListener has thrown an exception", new Object[0]);
                }
            }
        }
    }
}
