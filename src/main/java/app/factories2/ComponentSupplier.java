/*
 * Adapts a held object to the shared Lazy interface, with the id chosen at construction deciding
 * how get() reads it. Ids 0 through 18 all behave the same way: the target must be a dagger.Lazy,
 * and get() returns that Lazy's value. Any other id, negative ones included, returns the target
 * itself cast to NotificationCallback. A target of the wrong type therefore fails with
 * ClassCastException on get(), not in the constructor.
 */
package app.factories2;

import co.sylavik.shared.util.Lazy;

import app.notifications2.NotificationCallback;

/**
 * Supplies a component lazily: most cases unwrap a provider, the last one returns the held object.
 */
public final class ComponentSupplier implements Lazy {

    public final Object target;
    /**
     * Fixed for the object's life; it alone picks the branch in get().
     */
    public final int id;

    public ComponentSupplier(Object obj, int i) {
        this.id = i;
        this.target = obj;
    }

    @Override
    public final Object get() {
        int i = this.id;
        Object obj = this.target;
        switch (i) {
            case 0:
                return ((dagger.Lazy) obj).get();
            case 1:
                return ((dagger.Lazy) obj).get();
            case 2:
                return ((dagger.Lazy) obj).get();
            case 3:
                return ((dagger.Lazy) obj).get();
            case 4:
                return ((dagger.Lazy) obj).get();
            case 5:
                return ((dagger.Lazy) obj).get();
            case 6:
                return ((dagger.Lazy) obj).get();
            case 7:
                return ((dagger.Lazy) obj).get();
            case 8:
                return ((dagger.Lazy) obj).get();
            case 9:
                return ((dagger.Lazy) obj).get();
            case 10:
                return ((dagger.Lazy) obj).get();
            case 11:
                return ((dagger.Lazy) obj).get();
            case 12:
                return ((dagger.Lazy) obj).get();
            case 13:
                return ((dagger.Lazy) obj).get();
            case 14:
                return ((dagger.Lazy) obj).get();
            case 15:
                return ((dagger.Lazy) obj).get();
            case 16:
                return ((dagger.Lazy) obj).get();
            case 17:
                return ((dagger.Lazy) obj).get();
            case 18:
                return ((dagger.Lazy) obj).get();
            default:
                return (NotificationCallback) obj;
        }
    }
}
