/*
 * Hands each circle of a batch to a CallbackConsumer bound to this store, which also holds a
 * database reference and an initially empty index map; batches must be processed on a background
 * thread, as the entry assertion enforces.
 */
package circles2;

import co.sylavik.shared.util.RuntimeAssert;

import java.util.HashMap;
import java.util.List;

import app.database.AppDatabase;
import app.dispatch4.CallbackConsumer;
import circles3.CachedCircle;

public final class CircleStore {
    public final HashMap index;
    public final AppDatabase remoteStore;

    public CircleStore(AppDatabase appDatabase) {
        HashMap hashMap = new HashMap();
        this.index = hashMap;
        this.remoteStore = appDatabase;
    }

    public final void cacheCircles(List<CachedCircle> list) {
        RuntimeAssert.assertInBackground();
        list.stream().forEach(new CallbackConsumer(this, 7));
    }
}
