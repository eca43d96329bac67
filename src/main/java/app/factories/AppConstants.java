/*
 * Holds app-wide static defaults: an attribution token set with named events, the Purple theme and
 * an English locale. Each is created once, when the class is initialized.
 */
package app.factories;

import pager.AttributionTokens;
import theme.AppTheme;

public final class AppConstants {

    public static final AttributionTokens analyticsEvents = new AttributionTokens("APP_TOKEN_PLACEHOLDER", "Purchase Success", "EVENT_TOKEN_PLACEHOLDER_1", "Start Onboarding", "EVENT_TOKEN_PLACEHOLDER_2", "Onboarding Complete", "EVENT_TOKEN_PLACEHOLDER_3", "Habit Complete", "EVENT_TOKEN_PLACEHOLDER_4");

    public static final AppTheme defaultTheme = AppTheme.Purple;

    public static final app.android.LocaleProvider defaultLocale = new app.android.LocaleProvider("en");
}
