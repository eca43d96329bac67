/*
 * Writes support material for a feedback report into a named directory through the file storage.
 * One method dumps every remote config value as JSON, and the other copies the files in the Logs
 * directory. Each returns the resulting paths for the report.
 */
package co.sylavik.shared.operation.feedback;

import app.database.AppDatabase;
import app.database.AppDatabaseFactory;

import co.sylavik.shared.Ln;
import co.sylavik.shared.util.DebugInfoCollector;
import co.sylavik.shared.util.JSONStructureException;
import co.sylavik.shared.util.JsonMapper;

import app.language.LanguageSelector;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import app.storage.UserStorage;
import app.storage2.FileStorage;

import remoteconfig.RemoteConfig;

public final class UserFeedbackBuilder {

    public final FileStorage fileStorage;
    public final JsonMapper jsonSerializer;
    public final RemoteConfig settings;
    public final AppDatabase logger;
    public final AppDatabaseFactory fileNames;

    public UserFeedbackBuilder(FileStorage fileStorage, UserStorage userStorage, AppDatabase logger, AppDatabaseFactory fileNames, DebugInfoCollector debugInfoCollector, RemoteConfig settings, JsonMapper jsonSerializer, LanguageSelector languageSelector) {
        this.fileStorage = fileStorage;
        this.logger = logger;
        this.fileNames = fileNames;
        this.settings = settings;
        this.jsonSerializer = jsonSerializer;
    }

    public String copyRcConfig(String directoryName) {
        final Map<String, String> rc = new HashMap<>();
        // The empty prefix selects every key, and each value is read as a string.
        for (String key : settings.getKeysByPrefix("")) {
            rc.put(key, settings.getString(key));
        }
        try {
            // The file has a fixed name, so repeated calls in one directory overwrite
            // rc_config.json; a serialization failure is logged and yields null instead of a path.
            fileStorage.writeText(directoryName, "rc_config.json", jsonSerializer.toJson(rc, Map.class));
            return fileStorage.getFileIn(directoryName, "rc_config.json").getPath();
        } catch (JSONStructureException e) {
            Ln.e("UserFeedbackBuilder", e, "Cannot copy RC config");
            return null;
        }
    }

    public ArrayList<String> collectLogFiles(String directoryName) {
        final ArrayList<String> logsPaths = new ArrayList<>();
        // Each file keeps its name in the target directory; an empty Logs listing yields an empty
        // list.
        ArrayList<File> files = fileStorage.listFiles("Logs");
        for (File f : files) {
            fileStorage.copyFile(directoryName, f.getName(), f);
            logsPaths.add(fileStorage.getFileIn(directoryName, f.getName()).getPath());
        }

        return logsPaths;
    }
}
