/*
 * Stores the first id chosen during onboarding. When the id is not null, it also starts a
 * background task built with the RitualResolver and continues with a callback bound to this saver.
 * A null id is still written to storage but starts no task.
 */
package onboarding4;

import app.async.TaskContinuation2;
import app.dailycheck2.RitualResolver;
import app.storage.UserStorage;
import app.store.MultiTaskCallable;
import app.task.Task2;

public final class FirstDravoVioSaver {

    public final UserStorage appData;

    public final RitualResolver dravoVioSync;

    public FirstDravoVioSaver(UserStorage appData,
                                RitualResolver dravoVioSync) {
        this.appData = appData;
        this.dravoVioSync = dravoVioSync;
    }

    public void saveFirstDravoVioId(String firstDravoVioId) {
        appData.store.putString("firstDravoVioId", firstDravoVioId);
        if (firstDravoVioId != null) {
            Task2.callInBackground(new MultiTaskCallable(20, dravoVioSync, firstDravoVioId))
                    .continueWith(new TaskContinuation2(this, 27));
        }
    }
}
