/*
 * Wraps the StringProvider from which ExperienceNavigator reads its button labels by key, such as
 * "back", "next" and "skip".
 */
package app.navigation;

import app.coaching.strings.StringProvider;

public final class ActionLabels {
    public final StringProvider stringProvider;

    public ActionLabels(StringProvider stringProvider) {
        this.stringProvider = stringProvider;
    }
}
