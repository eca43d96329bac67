// Stand-in for androidx.lifecycle.LiveData (lifecycle-livedata-core, AAR-only): a value holder whose
// observers hear each new value while their owner is at least STARTED, and are dropped when it is
// destroyed. Values are set on the main thread; postValue hands them to it.
package androidx.lifecycle;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public abstract class LiveData<T> {
    private static final Object NOT_SET = new Object();

    private final Map<Observer<? super T>, Wrapper> observers = new LinkedHashMap<>();
    private volatile Object data = NOT_SET;
    private int version = -1;
    private int activeCount;

    public LiveData() {
    }

    public LiveData(T value) {
        data = value;
        version = 0;
    }

    private class Wrapper implements LifecycleEventObserver {
        final Observer<? super T> observer;
        final LifecycleOwner owner;
        boolean active;
        int lastVersion = -1;

        Wrapper(Observer<? super T> observer, LifecycleOwner owner) {
            this.observer = observer;
            this.owner = owner;
        }

        boolean shouldBeActive() {
            return owner == null || owner.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED);
        }

        @Override
        public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
            if (source.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) {
                removeObserver(observer);
                return;
            }
            activeStateChanged(shouldBeActive());
        }

        void activeStateChanged(boolean newActive) {
            if (newActive == active) {
                return;
            }
            active = newActive;
            int before = activeCount;
            activeCount += active ? 1 : -1;
            if (before == 0 && activeCount > 0) {
                onActive();
            } else if (before > 0 && activeCount == 0) {
                onInactive();
            }
            if (active) {
                considerNotify(this);
            }
        }
    }

    @SuppressWarnings("unchecked")
    private void considerNotify(Wrapper w) {
        if (!w.active || data == NOT_SET || w.lastVersion >= version) {
            return;
        }
        if (!w.shouldBeActive()) {
            w.activeStateChanged(false);
            return;
        }
        w.lastVersion = version;
        w.observer.onChanged((T) data);
    }

    public void observe(LifecycleOwner owner, Observer<? super T> observer) {
        // Observing an already registered observer is ignored here, whatever its owner; the
        // library throws IllegalArgumentException when the owner differs.
        if (owner.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED || observers.containsKey(observer)) {
            return;
        }
        Wrapper w = new Wrapper(observer, owner);
        observers.put(observer, w);
        owner.getLifecycle().addObserver(w);
    }

    /** The shipped (obfuscated) name of observe. */
    public void e(LifecycleOwner owner, Observer<? super T> observer) {
        observe(owner, observer);
    }

    public void observeForever(Observer<? super T> observer) {
        if (observers.containsKey(observer)) {
            return;
        }
        Wrapper w = new Wrapper(observer, null);
        observers.put(observer, w);
        w.activeStateChanged(true);
    }

    public void removeObserver(Observer<? super T> observer) {
        Wrapper w = observers.remove(observer);
        if (w == null) {
            return;
        }
        if (w.owner != null) {
            w.owner.getLifecycle().removeObserver(w);
        }
        w.activeStateChanged(false);
    }

    public void removeObservers(LifecycleOwner owner) {
        for (Wrapper w : new ArrayList<>(observers.values())) {
            if (w.owner == owner) {
                removeObserver(w.observer);
            }
        }
    }

    protected void postValue(T value) {
        // Each call posts its own task, so every posted value is set in turn; the library keeps
        // one pending value and posts once, so only the last value posted before the main thread
        // runs is set.
        new Handler(Looper.getMainLooper()).post(() -> setValue(value));
    }

    protected void setValue(T value) {
        // No main-thread check here; the library's setValue throws IllegalStateException off the
        // main thread.
        version++;
        data = value;
        for (Wrapper w : new ArrayList<>(observers.values())) {
            considerNotify(w);
        }
    }

    @SuppressWarnings("unchecked")
    public T getValue() {
        Object d = data;
        return d == NOT_SET ? null : (T) d;
    }

    public boolean hasObservers() {
        return !observers.isEmpty();
    }

    public boolean hasActiveObservers() {
        return activeCount > 0;
    }

    protected void onActive() {
    }

    protected void onInactive() {
    }
}
