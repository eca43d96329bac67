/*
 * Contract for a remote configuration source: typed getters by key with or without defaults, key
 * lookup by prefix, fetch and activate as asynchronous tasks, and listeners called after a fetch.
 * It also holds the home section names and the script keys, with each script name mapped to its
 * config key string.
 */
package remoteconfig;

import app.task.Task2;

import co.sylavik.shared.util.Lazy;

import java.util.Set;

public interface RemoteConfig {

    public enum HomeSection {
        TODAY,
        STAT,
        SKILLS,
        TRAINING,
        SPHERE,
        EDITORIAL,
        EDITORIAL_1,
        EDITORIAL_2,
        CIRCLES,
        ROUTINES,
        JOURNAL,
        CENTRAL,
        WEB,
        JOURNEYS;

        /**
         * Matches names without regard to case, so "today" gives TODAY; an unknown name or null
         * gives null, since equalsIgnoreCase(null) is false.
         */
        public static HomeSection fromName(String name) {
            HomeSection[] values = values();
            for (HomeSection missingSection : values) {
                if (missingSection.name().equalsIgnoreCase(name)) {
                    return missingSection;
                }
            }
            return null;
        }
    }

    public enum ScriptKey {
        RITUAL_REMINDER("script_ritual_reminder"),
        RITUAL_RESUME_REMINDER("script_ritual_resume_reminder"),
        RANDOM_DAILY_REMINDER("script_random_daily_reminder"),
        CONGRAT_REINFORCE("script_congrat_reinforce"),
        TUTORIAL_CONGRAT_REINFORCE("script_tutorial_congrat_reinforce"),
        SELFCARE_MOMENT("script_selfcare_moment"),
        DAILY_COACHING("script_daily_coaching"),
        DAILY_PLEDGE_CONGRAT_REINFORCE("script_daily_pledge"),
        WELCOME_HEADER("script_welcome_header"),
        WRITE_IN_JOURNAL_PROMPT("script_write_in_journal_prompt"),
        RITUAL_NOTE("script_ritual_note"),
        HOME_TOP_IMAGE("script_home_top_image");
        
        public final String key;

        private ScriptKey(String key2) {
            this.key = key2;
        }
    }

    void addListener(RemoteConfigListener remoteConfigListener);

    Task2<Void> fetch();

    Task2<Void> fetchAndActivate();

    Boolean getBoolean(String key, Boolean defaultValue);

    long getFetchTimeout();

    Integer getInt(String key);

    Integer getInteger(String key, Integer defaultValue);

    Set<String> getKeysByPrefix(String prefix);

    long getLastFetchTime();

    String getString(String key);

    String getString(String key, String defaultValue);

    String getStringOrDefault(String key, Lazy<String> defaultValue);

    boolean hasKey(String key);

    boolean isEnabled(String experiment);

    void removeListener(RemoteConfigListener remoteConfigListener);

    Task2<Void> activate();

    public interface RemoteConfigListener {
        /**
         * BaseConfigProvider clears its cache and FeatureFetchListener syncs flags only when this
         * is true.
         */
        void onFetch(boolean z);
    }
}
