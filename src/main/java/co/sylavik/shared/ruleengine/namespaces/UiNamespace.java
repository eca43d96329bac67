/*
 * Reads UI display state for rules from UiStorage's underlying storage under fixed keys, with one
 * read per call and no caching.
 */
package co.sylavik.shared.ruleengine.namespaces;

import co.sylavik.shared.util.Lazy;

import org.joda.time.DateTime;

import app.storage.UiStorage;

public class UiNamespace {
    private final Lazy<UiStorage> uiStorageLazy;



    public static final String VARIABLE_NAME = "ui";

    public UiNamespace(Lazy<UiStorage> uiStorageLazy) {
        this.uiStorageLazy = uiStorageLazy;
    }


    public DateTime getFlatCardShowDate() {
        return uiStorageLazy.get().storage.getDate("flatCard_ShowDate");
    }

    public DateTime getInterstitialScreenShowDate() {
        return uiStorageLazy.get().storage.getDate("interstitial_screen_config_showDate");
    }

    public boolean isIsFlatCardShown() {
        // True once any value is stored under the config key. It does not look at the show date
        // read by getFlatCardShowDate.
        return uiStorageLazy.get().storage.contains("flatCard_Config");
    }
}
