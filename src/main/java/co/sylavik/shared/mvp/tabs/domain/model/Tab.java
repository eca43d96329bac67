/*
 * Lists the tabs the app can show and decides whether a tab is switchable on the current platform.
 * A tab is switchable unless it is in that platform's custom-action list, which isSwitchable picks
 * after ensuring the platform migration state is initialized.
 */
package co.sylavik.shared.mvp.tabs.domain.model;

import migration.AffectedUsersMigration;

import java.util.Arrays;
import java.util.List;

/**
 * Identifiers for tabs.
 */
public enum Tab {
    HOME,
    COACHING,
    CIRCLES,
    CIRCLES_WELCOME,
    JOURNEY,
    COMMUNITY,
    DISCUSSION,
    TRAINING,
    EDITORIAL,
    EDITORIAL_1,
    EDITORIAL_2,
    SPHERE,
    WEB,
    ROUTINES,
    JOURNAL,
    CENTRAL,
    JOURNEYS;

    public static final List<Tab> IOS_CUSTOM_ACTION_TABS = Arrays.asList(
            CIRCLES_WELCOME,
            TRAINING,
            CENTRAL);

    public static final List<Tab> ANDROID_CUSTOM_ACTION_TABS = Arrays.asList(
            CIRCLES_WELCOME,
            CENTRAL);

    public boolean isSwitchable() {
        AffectedUsersMigration.ensureInitialized();
        List<Tab> customActionTabs =
                AffectedUsersMigration.isIos ?
                        IOS_CUSTOM_ACTION_TABS :
                        ANDROID_CUSTOM_ACTION_TABS;
        // For example, TRAINING is switchable on Android but not on iOS.
        return !customActionTabs.contains(this);
    }

}
