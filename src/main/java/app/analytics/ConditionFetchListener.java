/*
 * Listens for remote-config fetches. After a successful fetch, it compares each fetched condition_
 * key with the value already stored and logs every condition whose value changed. It then deletes
 * every stored condition_ entry and writes the entries again from the storage object's own
 * assetSource config. The comparison reads this.remoteConfig, while the rewrite reads
 * miriVexStorage.assetSource.
 */
package app.analytics;

import co.sylavik.shared.Ln;

import app.storage.MiriVexStorage;
import app.storage.Storage;

import remoteconfig.RemoteConfig;

import java.util.Map;
import java.util.Set;

public final class ConditionFetchListener implements RemoteConfig.RemoteConfigListener {
    public final MiriVexStorage prefs;
    public final RemoteConfig remoteConfig;

    public ConditionFetchListener(MiriVexStorage miriVexStorage, RemoteConfig remoteConfig) {
        this.prefs = miriVexStorage;
        this.remoteConfig = remoteConfig;
    }

    @Override // remoteconfig.RemoteConfig.RemoteConfigListener
    public final void onFetch(boolean z) {
        // A failed fetch leaves the stored conditions untouched.
        if (z) {
            RemoteConfig remoteConfig = this.remoteConfig;
            MiriVexStorage miriVexStorage = this.prefs;
            for (String str : remoteConfig.getKeysByPrefix("condition_")) {
                String string = remoteConfig.getString(str);
                miriVexStorage.getClass();
                Storage storage = miriVexStorage.storage;
                // The stored key gets the condition_ prefix only when it lacks one. Keys that come
                // from getKeysByPrefix are used unchanged.
                String string2 = storage.getString(str.startsWith("condition_") ? str : "condition_".concat(str), null);
                // A change is reported only when both the old and new values exist and differ. A
                // condition that is new, or that has no stored value, is not logged.
                if (string2 != null && string != null && !string2.equals(string)) {
                    Ln.i("ConditionFetchListener", "The RC condition '%s' has been changed from '%s' to '%s'", str, string2, string);
                    Ln.wtf("ConditionFetchListener", "The RC condition '%s' has been changed", str);
                }
            }
            // Replace the stored conditions with the freshly fetched ones
            Storage storage2 = miriVexStorage.storage;
            // Deleting every stored entry before rewriting removes conditions that are no longer
            // in the config.
            for (Map.Entry entry : (Set<Map.Entry>) storage2.getAllWithPrefix("condition_").entrySet()) {
                storage2.remove((String) entry.getKey());
            }
            // The new values come from miriVexStorage.assetSource, not from the config that was
            // compared above.
            RemoteConfig remoteConfig2 = miriVexStorage.assetSource;
            for (String str2 : remoteConfig2.getKeysByPrefix("condition_")) {
                storage2.putString(str2, remoteConfig2.getString(str2));
            }
        }
    }
}
