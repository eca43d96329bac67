/*
 * Migration over key-value rows selected by a nameColumn condition on "BackupManager". Matching
 * rows are read into memory and the cursor closed; then, only if any qualify, OnboardingState is
 * refreshed, each row's owner name is rewritten and the row written back one at a time, and the
 * Storage is loaded when it is an AsyncStorage.
 */
package app.updates;

import co.sylavik.shared.Ln;
import co.sylavik.shared.data.KeyValueStorage;

import com.yahoo.squidb.data.SquidCursor;
import com.yahoo.squidb.data.SquidDatabase;

import java.util.ArrayList;
import java.util.List;

import md0.b0_2;

import app.database.AppDatabase;
import app.language.OnboardingState;
import app.storage.AsyncStorage;
import app.storage.Storage;
import app.updates.AppUpdate;

/**
 * Moves the daily_coaching_ keys stored under the "BackupManager" owner to the "co.thefab.shape"
 * owner; keys that already exist there are deleted instead.
 */
public final class DailyCoachingStorageUpdate implements AppUpdate {
    private static final String TAG = "Update12FixDailyCoachingStorage";
    public final javax.inject.Provider<AppDatabase> databaseProvider;
    public final javax.inject.Provider<OnboardingState> coachingProvider;
    public final javax.inject.Provider<Storage> preferencesProvider;
    public DailyCoachingStorageUpdate(
            javax.inject.Provider<AppDatabase> databaseProvider,
            javax.inject.Provider<OnboardingState> coachingProvider,
            javax.inject.Provider<Storage> preferencesProvider) {

        this.databaseProvider = databaseProvider;
        this.coachingProvider = coachingProvider;
        this.preferencesProvider = preferencesProvider;
    }

    @Override
    public final void apply() throws Exception {
        Ln.i(TAG, "Running update " + TAG);
        b0_2 dill=(new b0_2(KeyValueStorage.columns));
        dill.k(KeyValueStorage.nameColumn.i("BackupManager"));
        SquidDatabase database=databaseProvider.get();
        SquidCursor dish=database.K(KeyValueStorage.class, dill);
        List<KeyValueStorage> dail=new ArrayList();

        try {
            while(dish.moveToNext()){

                KeyValueStorage line=new KeyValueStorage();

                line.readPropertiesFromCursor(dish);

                // Both tests run in Java on each row: daily_coaching_week_start_date under
                // BackupManager qualifies, but dailyCoachingProgress_1 does not, since it lacks
                // the daily_coaching_ prefix.
                if (line.getKvsKey().startsWith("daily_coaching_") && line.get(KeyValueStorage.nameColumn).equals("BackupManager")){
                    dail.add(line);
                }

            }
        }
        finally {
            dish.close();
        }

        // No qualifying row means no refresh, no write and no reload.
        if(dail.isEmpty()){
            return;
        }
        coachingProvider.get().refresh();

        for(KeyValueStorage line:dail){
            // Only the owner name changes; the key stays as it was.
            line.set(KeyValueStorage.nameColumn,"co.thefab.shape");
            try{
                database.J(line, 0);
            }
            catch(Exception problem){
                // On a failed write the row's id is passed to k and a warning names the key; the
                // remaining rows still run.
                database.k(KeyValueStorage.class, line.getRowId());
                Ln.w("Update12FixDailyCoachingStorage","Cannot migrate %s key, app already created a new one",new Object[]{line.getKvsKey()});
            }
        }

        javax.inject.Provider<Storage> provider=preferencesProvider;

        // The reload comes after all rows are handled.
        if (provider.get() instanceof AsyncStorage){
            ((AsyncStorage)provider.get()).load();
        }
    }
}
