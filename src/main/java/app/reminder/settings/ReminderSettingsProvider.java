/*
 * Reads the JSON string stored under KEY in remote config and maps it to a
 * RitualReminderDisablersJson; a missing or empty string returns empty without calling the mapper.
 */
package app.reminder.settings;

import co.sylavik.shared.Ln;
import co.sylavik.shared.data.ritual.reminder.json.RitualReminderDisablersJson;
import co.sylavik.shared.util.JsonMapper;

import java.util.Optional;

import remoteconfig.RemoteConfig;

/**
 * Reads the ritual reminder disabler config from remote config; empty when the entry is missing
 * or can't be parsed.
 */
public class ReminderSettingsProvider {
    public static final String KEY = "config_ritual_reminder_disabler";

    public final RemoteConfig rc;
    public final JsonMapper jsonMapper;

    public ReminderSettingsProvider(RemoteConfig rc, JsonMapper jsonMapper) {
        this.rc = rc;
        this.jsonMapper = jsonMapper;
    }

    public Optional<RitualReminderDisablersJson> getConfig() {
        String json = rc.getString(KEY);
        if (json == null || json.isEmpty()) {
            return Optional.empty();
        }
        try {
            // ofNullable turns a null mapper result into empty, where Optional.of would throw.
            return Optional.ofNullable(jsonMapper.fromJson(json, RitualReminderDisablersJson.class));
        } catch (Exception e) {
            // Catching Exception means a malformed value is logged with its key instead of
            // reaching the caller.
            Ln.wtf("ReminderSettingsProvider", e, "Config cannot be deserialized: %s", KEY);
            return Optional.empty();
        }
    }
}
