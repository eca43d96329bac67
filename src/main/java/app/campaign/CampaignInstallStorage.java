/*
 * Reads a stored campaign install value from the default storage, keyed by "campaign_install_"
 * plus the given string, returning null when absent.
 */
package app.campaign;

import app.storage.Storage;

import app.storage.StorageProvider;

public final class CampaignInstallStorage {
    public final Storage store;

    public CampaignInstallStorage(StorageProvider storageProvider) {
        this.store = storageProvider.getDefaultStorage();
    }

    public final String readCampaignInstall(String str) {
        String key = "campaign_install_".concat(str);
        return this.store.getString(key, null);
    }
}
