/*
 * Unit tests for MainDeeplinkIntent, which is built either from a main link's query through
 * Companion.from or from an existing Intent's extras. They check how query values turn into typed
 * getters and which parameters make a deferred link valid. They also check how copyExtrasTo
 * carries extras over to another intent, normalising some values and dropping others on the way.
 */
package co.sylavik.app.deeplink;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;

import java.util.Collections;
import java.util.HashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The main deeplink: its query becomes the extras that MainActivity and onboarding read. */
@RunWith(RobolectricTestRunner.class)
public class MainDeeplinkIntentTest {

    @Test
    public void deeplinkQueryBecomesTheExtrasOnboardingReads() {
        MainDeeplinkIntent deeplink = MainDeeplinkIntent.Companion.from(Uri.parse(
                "app://main?onboarding=sleep&force=TRUE&ua_goal=energy&weeklyChallenge=yes"));
        // The link is a valid deferred one here. ua_goal is a user attribute, and the ua_age case
        // below shows that an attribute alone is enough.
        assertTrue(deeplink.isValidDeferred());
        assertEquals("sleep", deeplink.getOnboardingType());
        // force=TRUE reads as true whatever its case.
        assertTrue(deeplink.getForce());
        // weeklyChallenge=yes does not read as true.
        assertFalse(deeplink.getWeeklyChallenge());
        assertEquals("energy", deeplink.getUserAttributes().get("ua_goal"));
        // The query has no source, so hasSource is false.
        assertFalse(deeplink.hasSource());
    }

    @Test
    public void launchExtrasAreCopiedToTheOnboardingIntent() {
        Intent launch = new Intent()
                .putExtra(MainDeeplinkIntent.EXTRA_FORCE, "True")
                .putExtra(MainDeeplinkIntent.EXTRA_LIVE_CHALLENGE_FEED_ID, "feed%2F7")
                .putExtra(MainDeeplinkIntent.EXTRA_DEEP_LINK_URI, "app://main?source=ad")
                .putExtra("ua_goal", "energy")
                .putExtra("ua_age", 30);
        Intent onboarding = new Intent();
        new MainDeeplinkIntent(launch).copyExtrasTo(onboarding);

        // The force extra True is written to the target as lowercase true.
        assertEquals("true", onboarding.getStringExtra(MainDeeplinkIntent.EXTRA_FORCE));
        // The feed id is percent-decoded on copy, so feed%2F7 becomes feed/7.
        assertEquals("feed/7", onboarding.getStringExtra(MainDeeplinkIntent.EXTRA_LIVE_CHALLENGE_FEED_ID));
        assertEquals("app://main?source=ad", onboarding.getStringExtra(MainDeeplinkIntent.EXTRA_DEEP_LINK_URI));
        HashMap<?, ?> attributes = (HashMap<?, ?>) onboarding.getSerializableExtra(MainDeeplinkIntent.EXTRA_USER_ATTRIBUTES);
        // Of the two ua_ extras, only the String one, ua_goal, lands in the attributes map; the
        // int ua_age=30 is left out.
        assertEquals(Collections.singletonMap("ua_goal", "energy"), attributes);
        // Extras that the launch intent lacks are not added to the target.
        assertFalse(onboarding.hasExtra(MainDeeplinkIntent.EXTRA_ONBOARDING));
        assertFalse(onboarding.hasExtra(MainDeeplinkIntent.EXTRA_WEEKLY_CHALLENGE));
    }

    @Test
    public void onlyDeferredExtrasMakeADeferredDeeplinkValid() {
        MainDeeplinkIntent plain = MainDeeplinkIntent.Companion.from(Uri.parse("app://main?force=true&email=a%40b.c&weeklyChallenge=true"));
        // force, email and weeklyChallenge alone do not make a deferred link, while ua_age or
        // source does.
        assertFalse(plain.isValidDeferred());
        // email=a%40b.c does not count as a user attribute.
        assertFalse(plain.hasUserAttributes());
        assertTrue(plain.getWeeklyChallenge());

        assertTrue(MainDeeplinkIntent.Companion.from(Uri.parse("app://main?ua_age=30")).isValidDeferred());
        assertTrue(MainDeeplinkIntent.Companion.from(Uri.parse("app://main?source=ad")).isValidDeferred());
    }

    @Test
    public void blankFeedIdReadsAsAbsentAndAnIntentWithoutExtrasHasNothing() {
        MainDeeplinkIntent blank = MainDeeplinkIntent.Companion.from(Uri.parse("app://main?solneZoFeedId=%20"));
        // A feed id of a single space (%20) counts as present in the query, but the Optional
        // getter treats the blank value as empty.
        assertTrue(blank.hasSolneZoFeedId());
        assertFalse(blank.getSolneZoFeedId().isPresent());

        MainDeeplinkIntent empty = new MainDeeplinkIntent(new Intent());
        assertFalse(empty.isValidDeferred());
        assertNull(empty.getOnboardingType());
        // With no link extra, the URI getter returns an empty string, while the onboarding type is
        // null.
        assertEquals("", empty.getDeepLinkUri());
        Intent screen = new Intent();
        empty.copyExtrasTo(screen);
        // Copying from an intent without extras adds none, so the target's extras bundle stays
        // null.
        assertNull(screen.getExtras());
    }
}
