/*
 * Matches Map entries whose key starts with "experiment_full_screen_alarm.". For example,
 * "experiment_full_screen_alarm.enabled" matches, but the bare prefix without the dot does not.
 */
package app.storage;

import java.util.Map;

import validation.DeepLinkValidator;

public final class ExperimentKeyPredicate implements DeepLinkValidator {

    public final String prefix;

    public ExperimentKeyPredicate() {
        this.prefix = "experiment_full_screen_alarm";
    }

    @Override
    public final boolean apply(Object obj) {
        // The argument must be a Map.Entry with a String key, or the casts throw.
        String str = (String) ((Map.Entry) obj).getKey();
        return str.startsWith(prefix + ".");
    }

}
