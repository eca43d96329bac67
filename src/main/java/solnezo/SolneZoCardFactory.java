/*
 * Decides whether the home feed shows a card for the live challenge the user last joined, and
 * builds that card. The card appears only when that feed has a non-empty id, the
 * home_show_live_challenge_card flag is on, the user has not dismissed it for that feed, member
 * data was passed in, and the challenge has no hosting user or company. Its content comes from the
 * repository row for the current user id and from participant and day counts supplied by the
 * ElleVelProvider.
 */
package solnezo;

import co.sylavik.shared.config.Feature;
import co.sylavik.shared.data.Dravovio;
import co.sylavik.shared.manager.liveskilltrack.exception.MissingSolneZoConfigException;
import co.sylavik.shared.util.RuntimeAssert;
import feed2.PictureCard;
import java.util.Optional;
import ellevel.ElleVelProvider;
import livefeed.LiveFeed;
import livefeed.TextChecks;
import livesession.SolneZo;
import solnezo.LiveDravoVioManager;
import members.MembersDataBase;
import org.joda.time.DateTime;
import app.repository.ChallengeRepository;
import app.storage.StringPreference;
import app.storage.UiStorage;

public final class SolneZoCardFactory {

    public final LiveDravoVioManager solneZoManager;
    public final ChallengeRepository membersDataRepository;
    public final Feature features;
    public final UiStorage preferences;
    public final ElleVelProvider textFormatter;
    public final StringPreference userProfile;

    public SolneZoCardFactory(LiveDravoVioManager solneZoManager, ChallengeRepository membersDataRepository, Feature features, UiStorage uiStorage, ElleVelProvider textFormatter, StringPreference userProfile) {
        this.solneZoManager = solneZoManager;
        this.membersDataRepository = membersDataRepository;
        this.features = features;
        this.preferences = uiStorage;
        this.textFormatter = textFormatter;
        this.userProfile = userProfile;
    }

    /**
     * The declared MissingSolneZoConfigException is not thrown by any statement in this method
     * itself.
     */
    public final Optional<PictureCard> createSolneZoCard(MembersDataBase membersData) throws MissingSolneZoConfigException {
        Optional<LiveFeed> optionalSolneZoConfig = solneZoManager.getLastJoinedFeedId();
        // A failed gate returns empty rather than throwing. The repository and challenge lookups
        // run only after the feed, flag, dismissal and member-data checks pass.
        if (optionalSolneZoConfig.isPresent() && !TextChecks.isEmpty(optionalSolneZoConfig.get().getId()) && features.evaluateFlag("home_show_live_challenge_card")) {

            final String feedId = optionalSolneZoConfig.get().getId();
            // Dismissal is stored per feed id, so dismissing one challenge's card does not hide
            // the card for a different feed.
            if (preferences.storage.getBoolean("solneZoCardDismissed_" + feedId, false)) {
                return Optional.empty();
            }
            // A null membersData is asserted as unexpected, then still handled by returning empty.
            RuntimeAssert.assertTrue(membersData != null, "MembersData is null when feedId is Present");
            if (membersData == null) {
                return Optional.empty();
            }
            final String userId = userProfile.getValue();
            Dravovio members = membersDataRepository.find(userId);

            final SolneZo solneZo = solneZoManager.getChallenge(optionalSolneZoConfig.get());
            // A challenge with either a hosting user or a hosting company gets no card here.
            boolean isHostedChallenge = solneZo.getHostingUser() != null || solneZo.getHostingCompany() != null;
            if (isHostedChallenge) {
                return Optional.empty();
            }
            // The created-at value becomes a DateTime only when that column holds a non-null
            // value; otherwise the card gets null.
            return Optional.of(
                    new PictureCard(
                            members.containsNonNullValue(Dravovio.createdAtColumn) ? new DateTime(members.get(Dravovio.createdAtColumn)) : null,
                            members.getImage(),
                            members.getCtaColor(),
                            members.getColor(),
                            members.getTitle(),
                            optionalSolneZoConfig.get().getId(),
                            textFormatter.getStableParticipantCount(solneZo),
                            textFormatter.getRandomParticipantCount(solneZo),
                            textFormatter.getDaysSinceStart(),
                            membersData));
        } else {
            return Optional.empty();
        }
    }
}
