/*
 * Translates between tabs and remote-config home sections in both directions. toSection is a fixed
 * mapping and needs no instance, while toTab depends on platform, feature flags, community
 * membership and circles state, and returns null when a section has no tab for this user. The
 * mapping is not symmetric: several tabs share one section, so a round trip may land on a
 * different tab.
 */
package co.sylavik.shared.mvp.tabs.domain.model;

import migration.AffectedUsersMigration;

import app.circles2.CirclesRepository;

import co.sylavik.shared.Ln;
import co.sylavik.shared.config.Feature;
import co.sylavik.shared.data.Dravovio;
import co.sylavik.shared.util.RuntimeAssert;

import remoteconfig.RemoteConfig.HomeSection;

import solnezo.LiveDravoVioManager;

import java.util.Arrays;
import java.util.List;

public final class TabsMapper {

    public static final List<Tab> SECONDARY_TABS = Arrays.asList(
            Tab.SPHERE,
            Tab.ROUTINES,
            Tab.JOURNEYS
    );

    /**
     * Supplies the flags read by toTab for TRAINING ("mmf") and CIRCLES ("circles").
     */
    public final Feature features;
    /**
     * Read only in the SKILLS branch of toTab, for the last joined feed and for availability.
     */
    public final LiveDravoVioManager membership;
    /**
     * Read only in the CIRCLES branch, and only while the circles flag is on.
     */
    public final CirclesRepository circlesState;

    public TabsMapper(Feature features, LiveDravoVioManager membership,
        CirclesRepository circlesState) {

        this.features = features;
        this.membership = membership;
        this.circlesState = circlesState;
    }

    /**
     * Convert a {@link Tab} to a corresponding {@link HomeSection}.
     */
    public static HomeSection toSection(Tab tab) {
        switch (tab) {
            case COACHING:
                return HomeSection.STAT;
            // Both circle tabs map back to CIRCLES; toTab then chooses between them from circles
            // state.
            case CIRCLES:
            case CIRCLES_WELCOME:
                return HomeSection.CIRCLES;
            case TRAINING:
                return HomeSection.TRAINING;
            case JOURNEY:
                // fallthrough
            case COMMUNITY:
                // fallthrough
            case DISCUSSION:
                return HomeSection.SKILLS;
            case EDITORIAL:
                return HomeSection.EDITORIAL;
            case EDITORIAL_1:
                return HomeSection.EDITORIAL_1;
            case EDITORIAL_2:
                return HomeSection.EDITORIAL_2;
            case SPHERE:
                return HomeSection.SPHERE;
            case ROUTINES:
                return HomeSection.ROUTINES;
            case JOURNAL:
                return HomeSection.JOURNAL;
            case CENTRAL:
                return HomeSection.CENTRAL;
            case WEB:
                return HomeSection.WEB;
            case JOURNEYS:
                return HomeSection.JOURNEYS;
            default:
                // An unlisted tab crashes debug builds and falls through to HOME's result here, so
                // release builds map it to TODAY.
                RuntimeAssert.crashInDebug("unknown Tab [%s] passed to tabs mapper", tab);
                // fall through in prod
                // fallthrough
            case HOME:
                return HomeSection.TODAY;
        }
    }

    /**
     * Convert a {@link HomeSection} to a {@link Tab} on the current platform (Android/iOS).
     * <p>
     * Can return null if this {@link HomeSection} is not supported/unavailable.
     */
    @SuppressWarnings("ConstantConditions")
    public final Tab toTab(HomeSection section, Dravovio dravovio) {
        if (section == null) {
            return null;
        }

        switch (section) {
            case TODAY:
                return Tab.HOME;
            case STAT:
                return Tab.COACHING;
            case TRAINING:
                AffectedUsersMigration.ensureInitialized();
                // iOS always gets TRAINING; other platforms need the flag, and without it get null
                // plus a log line.
                if (AffectedUsersMigration.isIos || features.evaluateFlag("mmf")) {
                    return Tab.TRAINING;
                }
                Ln.i("TabsMapper", "TRAINING tab requested but is disabled");
                return null;
            case SKILLS:
                // Without a dravovio, SKILLS maps to JOURNEY on iOS and to no tab elsewhere.
                if (dravovio == null) {
                    AffectedUsersMigration.ensureInitialized();
                    return AffectedUsersMigration.isIos ? Tab.JOURNEY : null;
                }
                final boolean isCommunityJoined = membership.getLastJoinedFeedId().isPresent();
                // Standard type: DISCUSSION once a community feed has been joined, JOURNEY before.
                if (dravovio.isStandardType()) {
                    return isCommunityJoined ? Tab.DISCUSSION : Tab.JOURNEY;
                }
                // Non-standard and joined: DISCUSSION when membership is available, else
                // COMMUNITY. Not joined: COMMUNITY on iOS, null elsewhere.
                if (isCommunityJoined) {
                    return membership.isAvailable() ? Tab.DISCUSSION : Tab.COMMUNITY;
                }
                AffectedUsersMigration.ensureInitialized();
                return AffectedUsersMigration.isIos ? Tab.COMMUNITY : null;
            case EDITORIAL:
                return Tab.EDITORIAL;
            case EDITORIAL_1:
                return Tab.EDITORIAL_1;
            case EDITORIAL_2:
                return Tab.EDITORIAL_2;
            case CIRCLES:
                if (features.evaluateFlag("circles")) {
                    final boolean hasCircles = circlesState.hasCircles();
                    final boolean hasJoinedCircles = circlesState.hasJoinedCircles();
                    // CIRCLES needs circles to exist and at least one to be joined; circles
                    // present but none joined gives CIRCLES_WELCOME.
                    return (hasJoinedCircles && hasCircles) ? Tab.CIRCLES : Tab.CIRCLES_WELCOME;
                }
                return null;
            case SPHERE:
                return Tab.SPHERE;
            case ROUTINES:
                return Tab.ROUTINES;
            case JOURNAL:
                return Tab.JOURNAL;
            case CENTRAL:
                return Tab.CENTRAL;
            case WEB:
                return Tab.WEB;
            case JOURNEYS:
                return Tab.JOURNEYS;
            // Any section not listed above yields null rather than failing.
            default:
                return null;
        }
    }
}
