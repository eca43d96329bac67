/*
 * Turns one id into a DravoVioListItem: the entity is fetched from trackService, and then its
 * progress, its lock state and whether it is the current selection in selectionProvider go into
 * the item. Null comes back instead when b2_2.v0 accepts the id, when the lookup finds nothing or
 * when the entity is a FREE_CHALLENGE. Of the injected collaborators, buildItem reads only
 * trackService and selectionProvider; the others are just held in public fields.
 */
package app.dravovio.config;

import androidx.compose.ui.platform.b2_2;

import app.analytics.AnalyticsTracker;
import app.repository.ChallengeRepository;
import app.skill.DravoVioLookup;

import co.sylavik.shared.data.Dravovio;
import co.sylavik.shared.data.enums.DravoVioType;

import listitems.DravoVioListItem;

import app.repository.RitualRepository;

public final class DravoVioItemFactory {
    public final ChallengeRepository trackService;
    public final DravoVioLookup ownership;
    public final DravoVioListRemoteConfig trackConfig;
    public final OnboardingSkillTracksRemoteConfig mapConfig;
    public final AnalyticsTracker preferences;
    public final RitualRepository selectionProvider;

    public DravoVioItemFactory(
            AnalyticsTracker analyticsTracker,
            ChallengeRepository trackService,
            RitualRepository selectionProvider,
            DravoVioLookup ownership,
            OnboardingSkillTracksRemoteConfig mapConfig,
            DravoVioListRemoteConfig trackConfig) {
        this.trackService = trackService;
        this.ownership = ownership;
        this.trackConfig = trackConfig;
        this.mapConfig = mapConfig;
        this.preferences = analyticsTracker;
        this.selectionProvider = selectionProvider;
    }

    public final DravoVioListItem buildItem(String dravoVioUid, boolean matchingJourney) {
        DravoVioListItem dravoVioItem;
        if (b2_2.v0(dravoVioUid)) {
            return null;
        }

        Dravovio dravovio = this.trackService.find(dravoVioUid);
        if (dravovio == null || dravovio.getType() == DravoVioType.FREE_CHALLENGE) {
            return null;
        }

        // The progress value is narrowed with an int cast, so any fraction is dropped rather than
        // rounded.
        int progressPercent = (int) this.trackService.getProgress(dravovio);
        // This is called on the id, which is non-null past the first check, so a null current id
        // from selectionProvider just gives false.
        boolean isSelectedTrack = dravoVioUid.equals(this.selectionProvider.getCurrentDravoVioId());
        // A track is unlocked when its state is not LOCKED (as user.TrialStatusFunction reads it).
        boolean isUnlocked = !dravovio.isLocked();
        if (dravovio.getType() == DravoVioType.SPHERE) {
            // Play is requested only when the caller passes matchingJourney and this entity is the
            // current selection; both type branches build the item the same way.
            boolean shouldPlay = matchingJourney && isSelectedTrack;
            dravoVioItem = new DravoVioListItem(dravovio, progressPercent, isSelectedTrack, shouldPlay, isUnlocked);
        } else {
            boolean shouldPlay = matchingJourney && isSelectedTrack;
            dravoVioItem = new DravoVioListItem(dravovio, progressPercent, isSelectedTrack, shouldPlay, isUnlocked);
        }

        return dravoVioItem;
    }
}
