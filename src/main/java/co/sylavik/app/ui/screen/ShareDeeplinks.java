/*
 * Builds share deeplinks under a share path and hands each one to a DeeplinkLauncher to open.
 * shareSkillLevel derives the config key and an id parameter from a skill level.
 * launchGenericShare uses the static buildShareUri to build the same URI shape from a
 * caller-supplied config key and parameter map. Both paths use the GENERIC share option as the
 * second path segment.
 */
package co.sylavik.app.ui.screen;

import android.net.Uri;

import androidx.compose.ui.platform.b2_2;

import app.analytics.AnalyticsTracker;

import app.congrat.scenes.DeeplinkLauncher;
import app.congrat.scenes.DeeplinkLauncherImpl;
import co.sylavik.shared.config.share.model.ShareOption;
import co.sylavik.shared.data.SkillLevel;

import java.util.Map;

import remoteconfig.RemoteConfig;

/**
 * This class is responsible of opening screens that are involved in shares activities.
 *
 */
public final class ShareDeeplinks implements ShareManager {

    public final RemoteConfig shareHelper;
    public final AnalyticsTracker analytics;
    public final DeeplinkLauncher deeplinkLauncher;

    /**
     * The concrete launcher implementation is accepted here but stored behind the DeeplinkLauncher
     * interface.
     */
    public ShareDeeplinks(AnalyticsTracker analytics,
                          RemoteConfig shareHelper,
                          DeeplinkLauncherImpl deeplinkLauncher) {
        this.shareHelper = shareHelper;
        this.analytics = analytics;
        this.deeplinkLauncher = deeplinkLauncher;
    }

    @Override
    public final void shareSkillLevel(BaseActivity activity, SkillLevel skillLevel, boolean isDetailsShare) {
        String screenName = activity.getScreenName();

        Uri.Builder uriBuilder = Uri.parse("co.thefab.shape:/").buildUpon()
                .appendPath("share")
                .appendPath(ShareOption.GENERIC.deeplinkValue());

        // A details share identifies the level's goal through skillGoalId, so getSkillGoal() must
        // be non-null in that case. Otherwise the level itself is identified through skillLevelId.
        if (isDetailsShare) {
            uriBuilder.appendQueryParameter("configKey", "reserved_goal_skilllevel");
            uriBuilder.appendQueryParameter("skillGoalId", skillLevel.getSkillGoal().getUid());
        } else {
            uriBuilder.appendQueryParameter("configKey", "reserved_skilllevel_letter");
            uriBuilder.appendQueryParameter("skillLevelId", skillLevel.getUid());
        }

        if (b2_2.t0(screenName)) {
            uriBuilder.appendQueryParameter("screenName", screenName);
        }

        Uri uri = uriBuilder.build();
        deeplinkLauncher.launchDeeplink(uri);
    }

    /**
     * For example, configKey "k" and params {a=1} launch /share/<generic value>?configKey=k&a=1.
     */
    public final void launchGenericShare(String configKey, Map<String, String> params) {
        Uri shareUri = buildShareUri(ShareOption.GENERIC.deeplinkValue(), configKey, params);
        deeplinkLauncher.launchDeeplink(shareUri);
    }

    /**
     * Builds a share deeplink of the form co.thefab.shape:/share/{shareOptionKey}?configKey=...
     */
    public static Uri buildShareUri(String shareOptionKey, String configKey, Map<String, String> params) {

        // Prepare uri
        Uri.Builder uriBuilder = Uri.parse("co.thefab.shape:/").buildUpon()
                .appendPath("share")
                .appendPath(shareOptionKey);

        // Add configKey (grab option and content from config)
        if (b2_2.t0(configKey)) {
            uriBuilder.appendQueryParameter("configKey", configKey);
        }

        // Add params map
        if (!params.isEmpty()) {
            // params must not be null, because isEmpty is called on it. Entries are appended in
            // the map's iteration order after configKey, so a "configKey" entry in the map adds a
            // second parameter of that name.
            for (Map.Entry<String, String> entry : params.entrySet()) {
                uriBuilder.appendQueryParameter(entry.getKey(), entry.getValue());
            }
        }

        return uriBuilder.build();
    }
}
