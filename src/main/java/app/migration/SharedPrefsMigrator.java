/*
 * Copies every entry of six named legacy SharedPreferences files into the Storage objects passed
 * to the constructor, then deletes each copied XML file. The name-to-storage map built in the
 * constructor drives run. For each name, run builds the file's path under the shared_prefs folder
 * of the app data directory. Only when that file exists does run load it through the
 * SharedPreferences API, put all its values into the storage and delete the file; a missing file
 * is logged and skipped. Iteration follows HashMap order, which is not fixed.
 */
package app.migration;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import app.text.StringConcat;
import co.sylavik.shared.Ln;
import com.applovin.exoplayer2.e.e.g_2;
import text.ListStringFormatter;
import app.database.StateHelpers;
import app.storage.Storage;
import app.updates.AppUpdate;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * Migrates legacy {@link android.content.SharedPreferences} files
 * into the app's internal key-value storages, deleting the old XML files afterwards.
 */
public final class SharedPrefsMigrator implements AppUpdate {
    /**
     * Keys are legacy preference file names; values are the target Storage for each name.
     */
    public final HashMap prefsByName;
    public final Context context;

    public SharedPrefsMigrator(Context context,
                        Storage shapeStorage,
                        Storage behaviourStorage,
                        Storage uiprefStorage,
                        Storage userStorage,
                        Storage miriVexStorage,
                        Storage experimentsStorage) {
        this.prefsByName = new HashMap();
        this.prefsByName.put("co.thefab.shape", shapeStorage);
        this.prefsByName.put("BehaviourManager", behaviourStorage);
        this.prefsByName.put("uipref", uiprefStorage);
        this.prefsByName.put("user", userStorage);
        this.prefsByName.put("FeatureStorage", miriVexStorage);
        this.prefsByName.put("experiments", experimentsStorage);
        this.context = context;
    }

    @Override
    public final void run() throws Exception {
        for (Map.Entry entry : (Set<Map.Entry>) this.prefsByName.entrySet()) {
            String prefFileName = (String) entry.getKey();
            StringBuilder xmlPathBuilder = new StringBuilder();
            Context context = this.context;
            // The base path is formed from the data directory, the shared_prefs folder and the
            // file name; the XML suffix is appended next.
            String xmlDirPath = g_2.f(xmlPathBuilder, context.getApplicationInfo().dataDir, "/shared_prefs/", prefFileName);
            // The default preferences file carries a "_preferences" suffix
            String prefsFilePath = prefFileName.equals("co.thefab.shape") ? StringConcat.concat(xmlDirPath, "_preferences.xml") : StringConcat.concat(xmlDirPath, ".xml");
            File file = new File(prefsFilePath);
            // Because the file is deleted after copying, a later run finds it missing and skips
            // that name.
            if (file.exists()) {
                Ln.i("MovePreferencesToDatabase", StateHelpers.concat3("Migrating prefs from:", prefFileName, " to database"));
                // The default-preferences name is opened through PreferenceManager, matching the
                // _preferences path checked above. Other names are opened by name with mode 0
                // (private).
                SharedPreferences oldPrefs = prefFileName.equals("co.thefab.shape") ? PreferenceManager.getDefaultSharedPreferences(context) : context.getSharedPreferences(prefFileName, 0);
                Map<String, ?> allEntries = oldPrefs.getAll();
                Storage newStorage = (Storage) entry.getValue();
                newStorage.putAll(allEntries);
                // The delete runs only after putAll returns, so if the copy throws, the file stays
                // for the next run. A failed delete shows only in the logged boolean.
                boolean deleted = file.delete();
                Ln.i("MovePreferencesToDatabase", ListStringFormatter.concatBuilder("Deleted:", prefFileName, " prefs file ", prefFileName, ", ").append(deleted).toString());
            } else {
                Ln.i("MovePreferencesToDatabase", StateHelpers.concat3("Couldn't migrate :", prefFileName, " due to the file was missing"));
            }
        }
    }
}
