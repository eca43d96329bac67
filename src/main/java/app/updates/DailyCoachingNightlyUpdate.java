/*
 * Migration over key-value rows selected by the v_2 condition on the key column. All matching rows
 * are read and the cursor closed first; rows whose key qualifies are renamed in memory and
 * gathered in a list. Each gathered row is then written back on its own, a failing write being
 * handled per row, and finally each of the two Storage providers that yields an AsyncStorage is
 * told to load.
 */
package app.updates;

import co.sylavik.shared.Ln;
import co.sylavik.shared.data.KeyValueStorage;

import com.yahoo.squidb.data.SquidCursor;
import com.yahoo.squidb.data.SquidDatabase;

import java.util.ArrayList;
import java.util.List;

import md0.a0_2;
import md0.b0_2;
import md0.v_2;
import md0.y_2;

import app.database.AppDatabase;
import app.storage.AsyncStorage;
import app.storage.Storage;
import app.updates.AppUpdate;

/**
 * Renames the daily coaching keys (and the dailyCoachingProgress_ keys) to their _MORNING
 * variants; keys that already exist are deleted instead.
 */
public final class DailyCoachingNightlyUpdate implements AppUpdate {
    private static final String TAG = "Update13NightlyCoaching";
    public final javax.inject.Provider<AppDatabase> databaseProvider;
    public final javax.inject.Provider<Storage> preferencesProvider;
    public final javax.inject.Provider<Storage> nightlyPreferencesProvider;
    public DailyCoachingNightlyUpdate(
            javax.inject.Provider<AppDatabase> databaseProvider,
            javax.inject.Provider<Storage> preferencesProvider,
            javax.inject.Provider<Storage> nightlyPreferencesProvider) {

        this.databaseProvider = databaseProvider;
        this.preferencesProvider = preferencesProvider;
        this.nightlyPreferencesProvider = nightlyPreferencesProvider;
    }

    @Override
    public final void apply() throws Exception {
        Ln.i(TAG, "Running update " + TAG);
        b0_2 dill=(new b0_2(KeyValueStorage.columns));
        a0_2.g_2 column=KeyValueStorage.kvsKeyColumn;
        y_2 operator=y_2.eq;
        dill.k(new v_2(column, "daily%"));
        SquidDatabase database=databaseProvider.get();
        SquidCursor dish=database.K(KeyValueStorage.class, dill);
        // Only rows whose key is renamed go into this list; every other row read from the cursor
        // is dropped.
        List<KeyValueStorage> dail=new ArrayList();

        try {
            while(dish.moveToNext()){

                KeyValueStorage line=new KeyValueStorage();

                line.readPropertiesFromCursor(dish);

                // Four fixed keys gain the _MORNING suffix. Any other daily key is ignored unless
                // it starts with dailyCoachingProgress_ and does not already end with _MORNING.
                if (line.getKvsKey().equals("daily_coaching_current_week_position")){

                    line.set(KeyValueStorage.kvsKeyColumn, "daily_coaching_current_week_position_MORNING");

                    dail.add(line);
                }
                else if (line.getKvsKey().equals("daily_coaching_next_week_position")){

                    line.set(KeyValueStorage.kvsKeyColumn, "daily_coaching_next_week_position_MORNING");

                    dail.add(line);
                }
                else if (line.getKvsKey().equals("daily_coaching_week_start_date")){

                    line.set(KeyValueStorage.kvsKeyColumn, "daily_coaching_week_start_date_MORNING");

                    dail.add(line);
                }
                else if (line.getKvsKey().equals("daily_coaching_notifications_enabled")){

                    line.set(KeyValueStorage.kvsKeyColumn, "daily_coaching_notifications_enabled_MORNING");

                    dail.add(line);
                }
                else if (line.getKvsKey().startsWith("dailyCoachingProgress_")
                        && !line.getKvsKey().endsWith("_MORNING")){

                    // For example dailyCoachingProgress_42 becomes
                    // dailyCoachingProgress_42_MORNING, while dailyCoachingProgress_42_MORNING is
                    // left out, so running the update again does not append a second suffix.
                    String changedKey = line.getKvsKey() + "_MORNING";

                    line.set(KeyValueStorage.kvsKeyColumn, changedKey);

                    dail.add(line);
                }


            }
        }
        finally {
            dish.close();
        }

        // With nothing renamed the method returns before any write, and neither Storage is
        // reloaded.
        if(dail.isEmpty()){
            return;
        }

        // Writes happen one row at a time inside their own try, so one exception does not stop the
        // remaining rows.
        for(KeyValueStorage line:dail){
            try{
                database.J(line, 0);
            }
            catch(Exception problem){
                // The failed row's own id is passed to k and a warning is logged with its key; the
                // loop then moves on to the next row.
                database.k(KeyValueStorage.class, line.getRowId());
                Ln.w("Update13NightlyCoaching","Cannot migrate %s key, app already created a new one",new Object[]{line.getKvsKey()});
            }
        }

        // Reloading runs only after every write above, for each provider separately; a Storage
        // that is not an AsyncStorage is left as it is.
        javax.inject.Provider<Storage> provider=preferencesProvider;

        if (provider.get() instanceof AsyncStorage){
            ((AsyncStorage)provider.get()).load();
        }

        javax.inject.Provider<Storage> provider2=nightlyPreferencesProvider;

        if (provider2.get() instanceof AsyncStorage){
            ((AsyncStorage)provider2.get()).load();
        }
    }
}
