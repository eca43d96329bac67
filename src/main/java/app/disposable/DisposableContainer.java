/*
 * Collects RxJava disposables and disposes all of them once, guarding the collection with
 * synchronized(this) and a volatile disposed flag. Add and remove check the flag first without the
 * lock and then again inside it, so a dispose that lands between the two checks still turns the
 * call away. After dispose the collection stays null, and any disposable added later is disposed
 * at once. The array and single-item constructors use mode 0 and start with a filled list.
 */
package app.disposable;

import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;

import errors.Errors;
import io.reactivex.disposables.Disposable;

/**
 * Holds disposables and disposes them together. Mode 0 keeps them in a list, any other mode in a set.
 */
public final class DisposableContainer implements Disposable {
    /**
     * Set to true only inside dispose and never reset; volatile so the unlocked checks see the
     * change.
     */
    public volatile boolean disposed;
    public final int mode;
    /**
     * Created lazily on the first add and set to null by dispose. After construction it is read
     * and changed only while holding the lock.
     */
    public AbstractCollection disposables;

    public DisposableContainer(int mode) {
        this.mode = mode;
    }

    @Override
    public final boolean isDisposed() {
        // Both modes read the same flag.
        switch (this.mode) {
            case 0:
                return this.disposed;
            default:
                return disposed;
        }
    }

    /**
     * An already-disposed input is ignored. In mode 0 a LinkedList keeps duplicates; other modes
     * use a HashSet(4), so adding the same disposable twice stores it once.
     */
    public final void addDisposable(Disposable disposable) {
        switch (this.mode) {
            case 0: {
                if (disposable.isDisposed()) {
                    return;
                }
                if (!this.disposed) {
                    synchronized (this) {
                        if (!this.disposed) {
                            if (this.disposables == null) {
                                this.disposables = new LinkedList();
                            }
                            this.disposables.add(disposable);
                            return;
                        }
                    }
                }
                // Reached when the container was already disposed: the new disposable is disposed
                // instead of being stored.
                disposable.dispose();
                return;
            }
            default:{
                if (!disposable.isDisposed()) {
                    if (!this.disposed) {
                        synchronized (this) {
                            if (!this.disposed) {
                                if (this.disposables == null) {
                                    this.disposables = new HashSet(4);
                                }
                                this.disposables.add(disposable);
                                return;
                            }
                        }
                    }
                    disposable.dispose();
                }
            }
        }
    }

    /**
     * Only a disposable found in the collection is disposed, and that happens outside the lock.
     * Removing after dispose, or removing an unknown item, does nothing.
     */
    public final void removeDisposable(Disposable disposable) {
        switch (this.mode) {
            case 0:
                if (!this.disposed) {
                    boolean remove;
                    synchronized (this) {
                        if (this.disposed || this.disposables == null) {
                            return;
                        }
                        // In mode 0 only the first matching list entry is removed.
                        remove = this.disposables.remove(disposable);
                    }
                    if (remove) {
                        disposable.dispose();
                    }
                }
                return;
            default:
                if (!disposed) {
                    boolean remove;
                    synchronized (this) {
                        if (disposed || disposables == null) {
                            return;
                        }
                        remove = disposables.remove(disposable);
                    }
                    if (remove) {
                        disposable.dispose();
                    }
                }
        }
    }

    /**
     * Disposes each held item once; later calls return at once.
     */
    @Override
    public final void dispose() {
        switch (this.mode) {
            case 0: {
                if (this.disposed) {
                    return;
                }
                Collection c;
                // The collection is swapped out under the lock, so later adds see disposed, while
                // the items themselves are disposed outside the lock.
                synchronized (this) {
                    if (!this.disposed) {
                        this.disposed = true;
                        c = this.disposables;
                        this.disposables = null;
                    } else {
                        return;
                    }
                }
                if (c != null) {
                    List<Throwable> list = null;

                    // A throwing disposable doesn't stop the loop. Failures are gathered and
                    // handed to Errors.throwIfNotEmpty only after every item has been tried.
                    for (Disposable disposable : (Collection<Disposable>) c) {
                        try {
                            disposable.dispose();
                        } catch (Throwable th) {
                            if (list == null) {
                                list = new ArrayList<>();
                            }
                            list.add(th);
                        }
                    }
                    Errors.throwIfNotEmpty(list);
                }
                return;
            }
            default:
                if (!disposed) {
                    Collection c;
                    synchronized (this) {
                        if (!disposed) {
                            disposed = true;
                            c = this.disposables;
                            this.disposables = null;
                        } else {
                            return;
                        }
                    }
                    if (c != null) {
                        List<Throwable> list = null;

                        for (Disposable disposable : (Collection<Disposable>) c) {
                            try {
                                disposable.dispose();
                            } catch (Throwable th) {
                                if (list == null) {
                                    list = new ArrayList<>();
                                }
                                list.add(th);
                            }
                        }
                        Errors.throwIfNotEmpty(list);
                    }
                }
        }
    }

    /**
     * Starts in mode 0, not disposed, with the items in array order, copied into a new LinkedList.
     */
    public DisposableContainer(Disposable[] items) {
        mode = 0;
        disposables = new LinkedList(Arrays.asList(items));
    }

    /**
     * Starts in mode 0 holding this one disposable; the int constructor instead leaves the
     * collection null until the first add.
     */
    public DisposableContainer(Disposable disposable) {
        mode = 0;
        disposables = new LinkedList();
        disposables.add(disposable);
    }

}
