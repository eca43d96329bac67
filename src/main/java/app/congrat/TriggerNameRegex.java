/*
 * Holds one compiled pattern whose group 1 captures the quoted name in triggeredEvent.name ==
 * '...' comparisons.
 */
package app.congrat;

import java.util.regex.Pattern;

public final class TriggerNameRegex {
    public final Pattern triggerNamePattern;

    {
        // For example, "triggeredEvent.name == 'app_open'" yields app_open, and the lazy .*? stops
        // at the first closing quote.
        triggerNamePattern = Pattern.compile("triggeredEvent\\.name\\s*==\\s*'(.*?)'");
    }

    public TriggerNameRegex() {
    }
}
