/*
 * Resolves app links against a fixed table and opens the matched screen by reflection. ENTRIES is
 * built once at class load, and each Entry splits its template into segments up front, so matching
 * only compares lists. match() turns a link into host-plus-path segments, scans every entry and
 * keeps the best one. dispatch() runs match(), merges query and placeholder values into one
 * Bundle, calls the entry's intent method and starts the result. Each of dispatch's returns is
 * preceded by one notifyResult() broadcast. Instances hold no state, so any instance sees the same
 * table.
 */
package co.sylavik.app.deeplink;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.core.app.TaskStackBuilder;

import co.sylavik.shared.Ln;

import com.airbnb.deeplinkdispatch.h_2;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The app's deep links: each link path that a screen's {@link AppDeepLink} names, with the static
 * method that builds the screen's intent. A link is matched on its host and path segments (a
 * "{name}" segment takes any value and passes it on under that name); where several paths match,
 * the one with the fewest placeholders wins ("ritual/morning" before "ritual/{ritualTag}").
 * {@link #dispatch} opens the matched screen with the link's parameters and query as extras.
 */
public final class AppDeepLinkModuleRegistry {
    private static final String TAG = "AppDeepLinkModuleRegistry";
    /** Extras that every screen opened from a deep link gets (BaseActivity reads the flag). */
    public static final String EXTRA_IS_DEEP_LINK = "is_deep_link_flag";
    /**
     * Holds the whole link as a string. It is set after the link's own values, so a query
     * parameter of that name can't replace it.
     */
    public static final String EXTRA_DEEP_LINK_URI = "deep_link_uri";
    /** The broadcast that tells DeepLinkReceiver how a dispatch went. */
    public static final String ACTION_DEEPLINK = "com.airbnb.deeplinkdispatch.DEEPLINK_ACTION";
    /**
     * Extras of the result broadcast: the link as a string ("null" when there was none), whether a
     * screen opened, and, on failure only, the reason.
     */
    public static final String EXTRA_URI = "com.airbnb.deeplinkdispatch.EXTRA_URI";
    public static final String EXTRA_SUCCESSFUL = "com.airbnb.deeplinkdispatch.EXTRA_SUCCESSFUL";
    public static final String EXTRA_ERROR_MESSAGE = "com.airbnb.deeplinkdispatch.EXTRA_ERROR_MESSAGE";

    /** One link path and the static method (taking a Context) that builds its screen's intent. */
    public static final class Entry {
        /**
         * Template as written, query part included, e.g.
         * "circles/post/{EXTRA_POST_ID}?circleId=circleId"; only its segments take part in
         * matching.
         */
        public final String template;
        /**
         * Binary class name: a nested class is written with '$' (e.g.
         * "...CircleFeedActivity$DeeplinkIntents"), as Class.forName needs.
         */
        public final String className;
        /**
         * Name of a public static method with a single Context parameter that returns an Intent or
         * a TaskStackBuilder; dispatch() looks it up by exactly that signature.
         */
        public final String methodName;
        final List<String> segments;

        Entry(String template, String className, String methodName) {
            this.template = template;
            this.className = className;
            this.methodName = methodName;
            // Everything from '?' on is dropped, so "addSuperPower?id={id}" matches only the
            // one-segment link "addSuperPower" and yields no parameter; its query still reaches
            // the screen as an extra in dispatch().
            int query = template.indexOf('?');
            String path = query < 0 ? template : template.substring(0, query);
            List<String> parts = new ArrayList<>();
            // Empty parts are skipped, so leading, trailing or doubled slashes add no segments:
            // "/streak/" gives [streak].
            for (String part : path.split("/")) {
                if (!part.isEmpty()) {
                    parts.add(part);
                }
            }
            // Read-only, so a shared Entry can't have its segments changed.
            this.segments = Collections.unmodifiableList(parts);
        }

        /**
         * Counted again on each call. match() uses it to rank entries that all match:
         * "ritual/morning" has 0 and "ritual/{ritualTag}" has 1.
         */
        int placeholders() {
            int count = 0;
            for (String segment : segments) {
                if (isPlaceholder(segment)) {
                    count++;
                }
            }
            return count;
        }
    }

    /** A matched link: its entry and the values of the entry's placeholders. */
    public static final class Match {
        public final Entry entry;
        public final Map<String, String> parameters;

        Match(Entry entry, Map<String, String> parameters) {
            this.entry = entry;
            // Read-only view of a map that match() made for this entry alone, so holders of the
            // Match can't alter the values found.
            this.parameters = Collections.unmodifiableMap(parameters);
        }
    }

    /**
     * Order matters only for ties. When two matching entries have the same number of placeholders,
     * the earlier one is kept, because match() replaces its best only on a strictly smaller count.
     */
    private static final Entry[] ENTRIES = {
            new Entry(MainDeeplinkIntent.PATH_FULL,
                    "co.sylavik.app.ui.screen.main.MainActivity", "getDeepLinkIntent"),
            new Entry("circles/discover",
                    "co.sylavik.app.ui.screen.circles.discover.CirclesDiscoverActivity$DeeplinkIntents", "getDeepLinkIntent"),
            new Entry("circles/create",
                    "co.sylavik.app.ui.screen.circles.create.CreateOrEditCircleActivity$DeepLinkIntents", "getCreateDeepLinkIntent"),
            new Entry("circles/createDorvoZa",
                    "co.sylavik.app.ui.screen.circles.value.CircleCreateValueActivity$DeepLinkIntents", "getDeepLinkIntent"),
            new Entry("circles/feed/{KEY_CIRCLE_ID}",
                    "co.sylavik.app.ui.screen.circles.feed.CircleFeedActivity$DeeplinkIntents", "getDeepLinkIntent"),
            new Entry("streak",
                    "co.sylavik.app.ui.screen.streak.StreakOverviewActivity$DeeplinkIntents", "getIntent"),
            new Entry("letter/{skillLevelId}",
                    "co.sylavik.app.ui.screen.skilllevel.SkillLevelActivity", "getDeepLinkIntent"),
            new Entry("s/{skillLevelId}",
                    "co.sylavik.app.ui.screen.skilllevel.SkillLevelActivity", "getDeepLinkIntent"),
            new Entry("acceptLetter/{skillLevelId}",
                    "co.sylavik.app.ui.screen.skilllevel.SkillLevelActivity", "getDeepLinkIntentAccept"),
            new Entry("currentLetter",
                    "co.sylavik.app.ui.screen.skilllevel.SkillLevelActivity", "getDeepLinkIntentCurrentContent"),
            new Entry("currentGoal",
                    "co.sylavik.app.ui.screen.skilllevel.SkillLevelActivity", "getDeepLinkIntentCurrentGoal"),
            new Entry("setReminder/{skillLevelId}",
                    "co.sylavik.app.ui.screen.skilllevel.SkillLevelActivity", "getDeepLinkIntentSetReminder"),
            new Entry("quiz/{EXTRA_CONTENT_ID}",
                    "co.sylavik.app.ui.screen.skilllevel.paged.ZenteTorActivity$DeepLinkIntents", "getDeepLinkIntentQuiz"),
            new Entry("qaZenteTor/{EXTRA_CONTENT_ID}",
                    "co.sylavik.app.ui.screen.skilllevel.paged.ZenteTorActivity$DeepLinkIntents", "getDeepLinkIntentQaRc"),
            new Entry("trainingSelect/{trainingCategoryId}",
                    "co.sylavik.app.ui.screen.selecttraining.SelectTrainingActivity$Intents", "getDeepLinkIntent"),
            new Entry("training/{trainingId}",
                    "co.sylavik.app.ui.screen.training.TrainingActivity", "getDeepLinkIntent"),
            new Entry("editProfile",
                    "co.sylavik.app.ui.screen.profile.edit.EditProfileActivity$DeepLinkIntents", "getCreateDeepLinkIntent"),
            new Entry("qaEnterZenteTor",
                    "co.sylavik.app.ui.screen.setting.qa.zentetor.QaTestZenteTorActivity$DeepLinkIntents", "getDeepLinkIntentQaRc"),
            new Entry("internalFeedback",
                    "co.sylavik.app.ui.screen.bug.SendFeedbackActivity", "getInternalDeepLinkIntent"),
            new Entry("addSuperPower?id={id}",
                    "co.sylavik.app.ui.screen.alnotra.AlnoTraActivity", "getDeeplinkAddSuperPower"),
            new Entry("beginChallenge/{EXTRA_CHALLENGE_DRAVOVIO_ID}",
                    "co.sylavik.app.ui.screen.alnotra.ChallengeIntroActivity$DeeplinkIntents", "getDeepLinkIntent"),
            new Entry("beginSolneZo/{EXTRA_DEPRECATED_LIVE_CHALLENGE_FEED_ID}",
                    "co.sylavik.app.ui.screen.alnotra.ChallengeIntroActivity$DeeplinkIntents", "getDeepLinkIntentForSolneZo"),
            new Entry("beginWeeklySolneZo/{EXTRA_WEEKDAY_FOR_WEEKLY_LC}",
                    "co.sylavik.app.ui.screen.alnotra.ChallengeIntroActivity$DeeplinkIntents", "getDeepLinkIntentForWeeklySolneZo"),
            new Entry("script/{EXTRA_SCRIPT_NAME}",
                    "co.sylavik.app.ui.screen.congrat.ScreenFromScriptActivity$DeeplinkIntents", "createDeepLinkIntent"),
            new Entry("survey/{EXTRA_SURVEY_ID}",
                    "co.sylavik.app.ui.screen.survey.SurveyActivity$DeeplinkIntents", "createPostDeepLink"),
            new Entry("ritual/{ritualTag}",
                    "co.sylavik.app.ui.screen.ritualdetail.RitualDetailActivity", "getByRitualTagIntent"),
            new Entry("ritual/morning",
                    "co.sylavik.app.ui.screen.ritualdetail.RitualDetailActivity", "getMorningAldeVanIntent"),
            new Entry("ritual/afternoon",
                    "co.sylavik.app.ui.screen.ritualdetail.RitualDetailActivity", "getAfternoonAldeVanIntent"),
            new Entry("ritual/evening",
                    "co.sylavik.app.ui.screen.ritualdetail.RitualDetailActivity", "getEveningAldeVanIntent"),
            new Entry("mmf",
                    "co.sylavik.app.ui.screen.fasttraining.FastTrainingActivity", "getDeeplinkIntent"),
            new Entry("journeyList",
                    "co.sylavik.app.ui.screen.skilltracklist.DravoVioListActivity", "getIntent"),
            new Entry("circles/feed/{CIRCLE_ID}/createPost",
                    "co.sylavik.app.ui.screen.feed.createpost.CreatePostActivity$DeeplinkIntents", "createPostDeepLink"),
            new Entry("circles/post/{EXTRA_POST_ID}?circleId=circleId",
                    "co.sylavik.app.ui.screen.feed.postdetails.PostDetailsActivity$DeeplinkIntents", "getCirclesDeepLinkIntent"),
            new Entry("openPost/{EXTRA_POST_ID}?feedId=feedId",
                    "co.sylavik.app.ui.screen.feed.postdetails.PostDetailsActivity$DeeplinkIntents", "getDeepLinkIntent"),
            new Entry("ritualSettings/morning",
                    "co.sylavik.app.ui.screen.editritual.EditRitualActivity", "getMorningRitualSettinsIntent"),
            new Entry("ritualSettings/afternoon",
                    "co.sylavik.app.ui.screen.editritual.EditRitualActivity", "getAfternoonRitualSettinsIntent"),
            new Entry("ritualSettings/evening",
                    "co.sylavik.app.ui.screen.editritual.EditRitualActivity", "getEveningRitualSettinsIntent"),
            new Entry("ritualSettings/{ritualTag}",
                    "co.sylavik.app.ui.screen.editritual.EditRitualActivity", "getIntentByRitualTag"),
            new Entry("sydeTor",
                    "co.sylavik.app.ui.screen.sydetor.SydeTorActivity$Intents", "getDeepLinkIntent"),
            new Entry("trackStart/{trackId}",
                    "co.sylavik.app.ui.screen.dravovio.DravoVioActivity", "getStartIntent"),
            new Entry("payWeb",
                    "co.sylavik.app.ui.screen.webview.PayWebActivity$DeeplinkIntents", "getDeepLinkIntent"),
            new Entry("webview",
                    "co.sylavik.app.ui.screen.webview.WebviewActivity$SilentDeepLinkIntents", "getDeepLinkIntent"),
            new Entry("webview/internal",
                    "co.sylavik.app.ui.screen.webview.WebviewActivity$SilentDeepLinkIntents", "getDeepLinkInternalIntent"),
            new Entry("terms",
                    "co.sylavik.app.ui.screen.webview.WebviewActivity$SilentDeepLinkIntents", "getDeepLinkTerms"),
            new Entry("sphere/{urlId}",
                    "co.sylavik.app.ui.screen.garvolix.GarvoLixActivity", "getDeepLinkIntentSphere"),
            new Entry("webViewPremium",
                    "co.sylavik.app.ui.screen.garvolix.GarvoLixActivity", "getDeepLinkIntentPremiumWebView"),
            new Entry("letterCeo",
                    "co.sylavik.app.ui.screen.garvolix.GarvoLixActivity", "getDeepLinkIntentLetterCeo"),
            new Entry("goPremium",
                    "co.sylavik.app.ui.screen.garvolix.GarvoLixActivity", "getDeepLinkIntentGoPremium"),
            new Entry("addHabitNote/{habitId}",
                    "co.sylavik.app.ui.screen.notemanaging.NoteManagingActivity", "getDeeplinkNoteIntent")
    };

    /**
     * Returns a new list on each call, so adding or removing here leaves the table untouched; the
     * Entry objects in it are the table's own.
     */
    public List<Entry> getEntries() {
        List<Entry> entries = new ArrayList<>();
        Collections.addAll(entries, ENTRIES);
        return entries;
    }

    /** The entry that a parsed link opens, or null when no screen takes it. */
    public Match idxMatch(h_2 uri) {
        // Takes the host and path segments read from the given object, then matches exactly as
        // match(Uri) does.
        return uri == null ? null : match(uri.host, uri.pathSegments);
    }

    public Match match(Uri uri) {
        return uri == null ? null : match(uri.getHost(), uri.getPathSegments());
    }

    private Match match(String host, List<String> pathSegments) {
        // A link without a host matches nothing, since the host stands for the first segment of
        // every template.
        if (host == null || host.isEmpty()) {
            return null;
        }
        // The host counts as the first segment: a link with host "circles" and path "/feed/42"
        // becomes [circles, feed, 42].
        List<String> segments = new ArrayList<>();
        segments.add(host);
        segments.addAll(pathSegments);
        Match best = null;
        for (Entry entry : ENTRIES) {
            // Only entries with exactly as many segments can match, so
            // "circles/feed/{CIRCLE_ID}/createPost" (4) never competes with
            // "circles/feed/{KEY_CIRCLE_ID}" (3).
            if (entry.segments.size() != segments.size()) {
                continue;
            }
            // A fresh map for each entry; if the entry fails on a later segment, its partial
            // values are dropped with it.
            Map<String, String> parameters = new HashMap<>();
            boolean matches = true;
            for (int i = 0; i < segments.size() && matches; i++) {
                String expected = entry.segments.get(i);
                // A placeholder takes any segment and is named without its braces:
                // "{KEY_CIRCLE_ID}" against "42" stores KEY_CIRCLE_ID=42. Literal segments must be
                // equal, case included.
                if (isPlaceholder(expected)) {
                    parameters.put(expected.substring(1, expected.length() - 1), segments.get(i));
                } else {
                    matches = expected.equals(segments.get(i));
                }
            }
            // Only a strictly smaller placeholder count replaces the best. For [ritual, morning]
            // both "ritual/{ritualTag}" and "ritual/morning" match, and the literal one wins
            // wherever it sits in the table.
            if (matches && (best == null || entry.placeholders() < best.entry.placeholders())) {
                best = new Match(entry, parameters);
            }
        }
        return best;
    }

    /**
     * Needs at least one character between the braces, so "{}" is compared as literal text.
     */
    private static boolean isPlaceholder(String segment) {
        return segment.length() > 2 && segment.startsWith("{") && segment.endsWith("}");
    }

    /**
     * Opens the screen that the link names from the given activity: the entry's method builds the
     * intent (or the stack of intents, the last one the linked screen), which gets the link's
     * placeholders and query parameters as string extras, the deep-link flag and the link. The
     * outcome is broadcast locally to DeepLinkReceiver. Returns whether a screen was opened.
     */
    public boolean dispatch(Activity activity, Uri uri) {
        // match(null) returns null, so a null link also ends here with a failed broadcast.
        Match match = match(uri);
        if (match == null) {
            notifyResult(activity, uri, false, "No app deep link matches " + uri);
            return false;
        }
        Bundle extras = new Bundle();
        // Query values go in first and placeholder values after, so a placeholder overrides a
        // query parameter of the same name. For a repeated query name, getQueryParameter keeps
        // only the first value.
        for (String name : uri.getQueryParameterNames()) {
            extras.putString(name, uri.getQueryParameter(name));
        }
        for (Map.Entry<String, String> parameter : match.parameters.entrySet()) {
            extras.putString(parameter.getKey(), parameter.getValue());
        }
        // Set last, so neither a query parameter nor a placeholder can replace these two.
        extras.putBoolean(EXTRA_IS_DEEP_LINK, true);
        extras.putString(EXTRA_DEEP_LINK_URI, uri.toString());
        try {
            // Both lookups throw if the class or a public method taking one Context is missing. A
            // null invoke target works only for a static method. Every such failure lands in the
            // catch below.
            Method method = Class.forName(match.entry.className).getMethod(match.entry.methodName, Context.class);
            Object target = method.invoke(null, activity);
            if (target instanceof TaskStackBuilder) {
                TaskStackBuilder stack = (TaskStackBuilder) target;
                // Only the top intent of the stack, the one for the linked screen, gets the extras
                // and the link; the screens below start without them. An empty stack makes the
                // index -1 and throws into the catch.
                Intent last = stack.editIntentAt(stack.getIntentCount() - 1);
                last.putExtras(extras);
                // A data URI that the intent method already set is kept; the link is added only
                // where there is none. The single-intent branch below does the same.
                if (last.getData() == null) {
                    last.setData(uri);
                }
                stack.startActivities();
            } else {
                // Any other return value fails this cast, and a null one fails at putExtras; both
                // end in the catch.
                Intent intent = (Intent) target;
                intent.putExtras(extras);
                if (intent.getData() == null) {
                    intent.setData(uri);
                }
                activity.startActivity(intent);
            }
        } catch (Exception e) {
            // Every exception, a failed start included, is logged and reported as a failure
            // carrying its text, and dispatch returns false.
            Ln.e(TAG, e, "Could not open deep link %s", uri);
            notifyResult(activity, uri, false, String.valueOf(e));
            return false;
        }
        // Success is reported only after the start call returned without throwing.
        notifyResult(activity, uri, true, null);
        return true;
    }

    /**
     * The error extra is left out on success rather than put with a null value.
     */
    private static void notifyResult(Context context, Uri uri, boolean successful, String errorMessage) {
        Intent result = new Intent(ACTION_DEEPLINK)
                .putExtra(EXTRA_URI, String.valueOf(uri))
                .putExtra(EXTRA_SUCCESSFUL, successful);
        if (errorMessage != null) {
            result.putExtra(EXTRA_ERROR_MESSAGE, errorMessage);
        }
        u5.a_2.a(context).c(result);
    }
}
