/*
 * Rewrites stored asset references in many content tables so that values pointing into the local
 * file root point at the remote assets URL instead. The constructor fixes the local base path and
 * the remote URL once and builds a table of entity classes and their asset columns. run walks that
 * table and calls replaceAssetUris for each entity. That method reads every row, rewrites matching
 * column values and passes each record back to the database. The whole walk sits between
 * appDatabase.c() and the call to n() in the finally block.
 */
package app.updates;

import co.sylavik.shared.Ln;
import co.sylavik.shared.data.BackgroundMusic;
import co.sylavik.shared.data.GarviDex;
import co.sylavik.shared.data.GarviDexEntry;
import co.sylavik.shared.data.DailyCoaching;
import co.sylavik.shared.data.Habit;
import co.sylavik.shared.data.RingtoneTable;
import co.sylavik.shared.data.Skill;
import co.sylavik.shared.data.SkillLevel;
import co.sylavik.shared.data.Dravovio;
import co.sylavik.shared.data.Training;
import co.sylavik.shared.data.TrainingCategory;
import co.sylavik.shared.data.TrainingStep;
import co.sylavik.shared.data.TtsAsset;
import co.sylavik.shared.data.source.remote.ContentConfig;
import co.sylavik.shared.util.CollectionUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.coaching.presenter.SwitchActionWrapper;
import app.database.AppDatabase;
import app.database.StateHelpers;
import app.storage2.FileStorage;
import javax.inject.Provider;
import md0.EntryColumns;
import md0.b0_2;
import app.updates.AppUpdate;
import app.camera.impl.Strings;
import app.camera.impl.ToStringHelper;

public final class Update16PreserveRemotePaths implements AppUpdate {
    /**
     * Maps each entity class to the columns that can hold an asset path, and is filled only in the
     * constructor. As a HashMap its iteration order is unspecified, so entities are not processed
     * in a fixed order.
     */
    public final HashMap<Class<?>, List<md0.a0_2.g_2>> assetFieldsByEntity = new HashMap<>();
    public final Provider<AppDatabase> databaseProvider;
    public final String downloadedAssetBasePath;
    public final String assetsBaseUrl;

    public Update16PreserveRemotePaths(Provider<AppDatabase> databaseProvider, Provider<FileStorage> fileStorageProvider, Provider<ContentConfig> contentConfigProvider) {
        this.databaseProvider = databaseProvider;
        // Resolved once at construction, so every row is matched against this one snapshot of the
        // file root.
        downloadedAssetBasePath = fileStorageProvider.get().resolvePath("");
        ContentConfig contentConfig = contentConfigProvider.get();
        // The trailing slash lets a bare file name be appended directly to form the remote URL.
        this.assetsBaseUrl = contentConfig.getAssetsUrl() + "/";

        assetFieldsByEntity.put(BackgroundMusic.class, Arrays.asList(BackgroundMusic.fileColumn));
        assetFieldsByEntity.put(DailyCoaching.class, Arrays.asList(DailyCoaching.audioProperty, DailyCoaching.contentProperty));
        assetFieldsByEntity.put(GarviDex.class, Arrays.asList(GarviDex.imageColumn));
        assetFieldsByEntity.put(GarviDexEntry.class, Arrays.asList(GarviDexEntry.audioProperty, GarviDexEntry.contentProperty));
        assetFieldsByEntity.put(Habit.class, Arrays.asList(Habit.icon, Habit.iosIcon, Habit.voice, Habit.completionLottie));
        assetFieldsByEntity.put(RingtoneTable.class, Arrays.asList(RingtoneTable.fileColumn));
        assetFieldsByEntity.put(Skill.class, Arrays.asList(Skill.iconColumn, Skill.iosIconColumn, Skill.imageColumn));
        assetFieldsByEntity.put(Dravovio.class, Arrays.asList(Dravovio.bigImageColumn, Dravovio.titleColumn, Dravovio.soundColumn, Dravovio.topDecoImageColumn));
        assetFieldsByEntity.put(SkillLevel.class, Arrays.asList(SkillLevel.audioProperty, SkillLevel.contentProperty, SkillLevel.headlineImageProperty, SkillLevel.headlineImageProperty));
        assetFieldsByEntity.put(Training.class, Arrays.asList(Training.bigImage, Training.image, Training.soundTrack));
        assetFieldsByEntity.put(TrainingCategory.class, Arrays.asList(TrainingCategory.bigImage, TrainingCategory.image));
        assetFieldsByEntity.put(TrainingStep.class, Arrays.asList(TrainingStep.imageColumn, TrainingStep.soundColumn));
        assetFieldsByEntity.put(TtsAsset.class, Arrays.asList(TtsAsset.assetColumn));
    }

    // Points every column value that refers to a downloaded file at the remote assets URL instead.
    public final void replaceAssetUris(AppDatabase appDatabase, Class aClass, List list, SwitchActionWrapper wrapper) throws IllegalAccessException, InstantiationException {
        List cols = Collections.emptyList();
        com.yahoo.squidb.data.j_2 cursor = appDatabase.K(aClass, new b0_2(cols));
        // All rows are loaded into memory and the cursor is closed before any record changes, so
        // nothing is written back while the cursor is still open.
        ArrayList<com.yahoo.squidb.data.l_2> records = new ArrayList<>();
        try {
            while (cursor.moveToNext()) {
                // The wrapper, built from the map entry, supplies a fresh model instance for each
                // row.
                com.yahoo.squidb.data.l_2 model = (com.yahoo.squidb.data.l_2) wrapper.instantiateModel();
                model.readPropertiesFromCursor(cursor);
                records.add(model);
            }
        } finally {
            cursor.close();
        }
        for (com.yahoo.squidb.data.l_2 record : records) {
            for (EntryColumns column : (List<EntryColumns>) list) {
                String uri = (String) record.get(column);
                Ln.d("Update 16", Strings.concat("uri = ", uri));
                // Null values are skipped. contains matches the base path anywhere in the value,
                // not only as a prefix.
                if (uri != null && uri.contains(downloadedAssetBasePath)) {
                    String newUri = CollectionUtils.fileName(uri);
                    Ln.d("Update 16", ToStringHelper.appendAll(StateHelpers.newStringBuilder3("replacing uri = ", uri, " with newUri = "), assetsBaseUrl, newUri));
                    // For example, if fileName returns img.png, the column becomes assetsBaseUrl
                    // followed by img.png, and the slash is already at the end of assetsBaseUrl.
                    record.set(column, assetsBaseUrl + newUri);
                }
            }
            // Every loaded record is passed to J, including records whose columns did not change.
            appDatabase.J(record, 0);
        }
    }

    @Override
    public final void run() throws Exception {
        Ln.d("Update16PreserveRemotePaths", "Running update");
        Ln.d("Update 16", "downloadedAssetBP = " + downloadedAssetBasePath);

        final AppDatabase appDatabase = databaseProvider.get();
        appDatabase.c();
        try {
            for (Map.Entry<Class<?>, List<md0.a0_2.g_2>> entry : assetFieldsByEntity.entrySet()) {
                Ln.d("Update 16", entry.getKey().getSimpleName());
                replaceAssetUris(appDatabase, entry.getKey(), entry.getValue(), new SwitchActionWrapper(entry, 20));
            }
            // R is reached only when every entity was processed without an exception, while n in
            // the finally block runs either way.
            appDatabase.R();
        } finally {
            appDatabase.n();
        }
    }
}
