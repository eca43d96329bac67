/*
 * Stores UI configurations as JSON strings, along with per-id flags, under fixed keys in a
 * Storage. The getters parse through JsonMapper. Most getters throw IllegalStateException when the
 * stored string is rejected or fails to parse, so callers check presence first. The tab tooltip
 * getter instead returns null and removes unparseable data. A timed offer needs both its config
 * and its show date, and bad config JSON clears both.
 */
package app.storage;

import androidx.compose.ui.platform.b2_2;

import app.camera.impl.Strings;

import co.sylavik.shared.Ln;
import co.sylavik.shared.ruleengine.data.FlatCardConfig;
import co.sylavik.shared.ruleengine.data.InterstitialScreenConfig;
import co.sylavik.shared.ruleengine.data.TabTooltipConfig;
import co.sylavik.shared.ruleengine.data.TimedOfferConfigJson;
import co.sylavik.shared.ruleengine.data.mirivex.MiriVexConfigJson;
import co.sylavik.shared.util.JSONStructureException;
import co.sylavik.shared.util.JSONValidationException;
import co.sylavik.shared.util.JsonMapper;

import feed2.TimedOfferBase;
import feed2.TimedOfferItem;

import org.joda.time.DateTime;

public final class UiStorage {

    public final Storage storage;
    public final JsonMapper jsonParser;

    public UiStorage(Storage storage, JsonMapper jsonParser) {
        this.storage = storage;
        this.jsonParser = jsonParser;
    }

    /**
     * A missing key reads as "". A parse failure becomes an IllegalStateException carrying the
     * parser exception as its cause, and the bad value stays stored.
     */
    public final FlatCardConfig getFlatCardConfig() {
        String json = storage.getString("flatCard_Config", "");
        if (b2_2.v0(json)) {
            throw new IllegalStateException("Call hasFlatCardConfig before obtaining the config.");
        }

        try {
            return jsonParser.fromJson(json, FlatCardConfig.class);
        } catch (JSONStructureException | JSONValidationException e) {
            throw new IllegalStateException("Stored flat card config is unparseable.", e);
        }
    }

    public final MiriVexConfigJson getMiriVexConfig(String assetId) {
        // Same key as hasMiriVexConfig builds for this assetId.
        String key = Strings.concat("miriVex_config_", assetId);

        // Unlike the tooltip getter, a bad value is not removed, so every later call for this
        // asset throws again.
        String json = storage.getString(key, "");
        if (b2_2.v0(json)) {
            throw new IllegalStateException("Call getMiriVexConfig before obtaining the config.");
        }

        try {
            return jsonParser.fromJson(json, MiriVexConfigJson.class);
        } catch (JSONStructureException | JSONValidationException e) {
            throw new IllegalStateException("Stored floating asset config is unparseable.", e);
        }
    }

    /**
     * Returns the raw JSON without parsing. The show date that setInterstitialScreenConfig stores
     * beside it is not read here.
     */
    public final String getInterstitialScreenConfig() {
        String json = storage.getString("interstitial_screen_config", "");
        if (b2_2.q0(json)) {
            throw new IllegalStateException("Call hasInterstitialScreenConfig before obtaining the config.");
        }

        return json;
    }

    /**
     * Unlike the other getters, this one never throws for bad data: it returns null when nothing
     * usable is stored.
     */
    public final TabTooltipConfig getTabTooltipConfig() {
        String json = storage.getString("tabTooltip_config", "");
        if (!b2_2.q0(json)) {
            try {
                return jsonParser.fromJson(json, TabTooltipConfig.class);
            } catch (JSONStructureException | JSONValidationException e) {
                // The unparseable value is deleted and logged before null is returned.
                storage.remove("tabTooltip_config");
                Ln.e("UiStorage", "Stored tab tooltip config is unparseable.", e);
                return null;
            }

        }
        return null;
    }

    public final TimedOfferItem getTimedOfferConfig() {
        String json = storage.getString("timedOffer_config", "");
        if (b2_2.v0(json)) {
            throw new IllegalStateException("Call hasTimedOffer before obtaining the config.");
        }

        try {
            TimedOfferConfigJson config = jsonParser.fromJson(json, TimedOfferConfigJson.class);
            // A missing date throws an IllegalStateException that the catch below does not handle,
            // so in that case both keys stay stored.
            DateTime showDate = storage.getDate("timedOffer_showDate");
            if (showDate == null) {
                throw new IllegalStateException("Offer bubble show date is null.");
            }
            return TimedOfferBase.fromJson(config, showDate);
        } catch (JSONStructureException | JSONValidationException e) {
            // Bad JSON clears the offer before the exception is thrown, so a later
            // hasTimedOfferConfig returns false.
            clearTimedOfferConfig();
            throw new IllegalStateException("Stored offer bubble config is unparseable.", e);
        }
    }


    public final boolean hasMiriVexConfig(String assetId) {
        String key = Strings.concat("miriVex_config_", assetId);

        return storage.contains(key);
    }

    /**
     * An offer counts as present only when both keys exist; their contents are not checked.
     */
    public final boolean hasTimedOfferConfig() {
        return storage.contains("timedOffer_config") && storage.contains("timedOffer_showDate");
    }

    public final boolean isCircleCoverSetupEnabled(String str) {
        // Each id has its own flag, and an unset flag reads as false.
        return storage.getBoolean("isCircleCoverSetupEnabled_" + str, false);
    }

    /**
     * Both keys are removed unconditionally, unlike clearTimedOfferConfig.
     */
    public final void clearInterstitialScreenConfig() {
        storage.remove("interstitial_screen_config");
        storage.remove("interstitial_screen_config_showDate");
    }

    public final void clearTimedOfferConfig() {
        // Nothing is removed unless both the config and the show date are present, so a lone key
        // survives this call.
        if (!hasTimedOfferConfig()) {
            return;
        }
        storage.remove("timedOffer_config");
        storage.remove("timedOffer_showDate");
    }

    /**
     * After removal, shouldShowCompletedTrack returns false for this track.
     */
    public final void clearShouldShowCompletedTrack(String str) {
        storage.remove("shouldShowCompletedTrack_" + str);

    }

    public final void setCircleCoverSetupEnabled(String str, boolean z) {
        storage.putBoolean("isCircleCoverSetupEnabled_" + str, z);
    }

    public final void setInterstitialScreenConfig(InterstitialScreenConfig interstitialScreenConfig, DateTime dateTime) {
        try {
            // toJson runs before any write, so if it throws, neither key is written.
            storage.putString("interstitial_screen_config", jsonParser.toJson(interstitialScreenConfig, InterstitialScreenConfig.class));
            // Config and date are two separate writes, so listeners can see the new config before
            // its date.
            this.storage.putDate("interstitial_screen_config_showDate", dateTime);
        } catch (JSONStructureException e) {
            throw new IllegalStateException("Cannot serialize interstitial to be shown later.", e);
        }
    }

    public final boolean shouldShowCompletedTrack(String trackTag) {
        // True only when the key exists and holds true.
        return storage.contains("shouldShowCompletedTrack_" + trackTag) && storage.getBoolean("shouldShowCompletedTrack_" + trackTag, false);
    }
}
