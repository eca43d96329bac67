/*
 * Decides once, at construction, whether data collection is on by default for one named Firebase
 * app. A choice stored in that app's private SharedPreferences file wins; otherwise the manifest
 * meta-data value is used, and the result is true when neither exists.
 */
package firebase.datacollection;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import compat.ContextCompatHelper;
import progress.DataCollectionListener;

public final class DataCollectionConfig {
    public final DataCollectionListener listener;
    public final boolean enabled;

    public DataCollectionConfig(Context context, String firebaseAppName, DataCollectionListener dataCollectionListener) {
        Context storageContext = ContextCompatHelper.createDeviceProtectedStorageContext(context);
        // The file name appends the app name, and String.valueOf turns a null name into "null".
        SharedPreferences sharedPreferences = storageContext.getSharedPreferences("com.google.firebase.common.prefs:".concat(String.valueOf(firebaseAppName)), Context.MODE_PRIVATE);
        this.listener = dataCollectionListener;
        if (sharedPreferences.contains("firebase_data_collection_default_enabled")) {
            // Any stored entry under this key is used, even when the manifest says otherwise.
            this.enabled = sharedPreferences.getBoolean("firebase_data_collection_default_enabled", true);
            return;
        }
        boolean z = true;
        try {
            PackageManager packageManager = storageContext.getPackageManager();
            if (packageManager != null) {
                // Flag 128 is PackageManager.GET_META_DATA, which is needed for metaData to be
                // filled in.
                ApplicationInfo applicationInfo = packageManager.getApplicationInfo(storageContext.getPackageName(), 128);
                if (!(applicationInfo == null || applicationInfo.metaData == null || !applicationInfo.metaData.containsKey("firebase_data_collection_default_enabled"))) {
                    z = applicationInfo.metaData.getBoolean("firebase_data_collection_default_enabled");
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            // keep the default
        }
        this.enabled = z;
    }
}
