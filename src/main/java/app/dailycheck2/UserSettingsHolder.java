package app.dailycheck2;

import app.storage.Storage;

/**
 * The user's settings store as the skill-goal presenters reach it: they count skipped skill levels
 * under "skill_level_skip_count_<id>" in settings.
 */
public class UserSettingsHolder {
    public final Storage settings;

    public UserSettingsHolder(Storage settings) {
        this.settings = settings;
    }
}
