/*
 * Builds a LocalAttachmentInfo for a challenge id found in ChallengeRepository, choosing theme,
 * label, colour and premium flag from the challenge's properties. It also holds the training and
 * garviDex repositories and the label set, which DeeplinkAttachmentResolver reads directly for its
 * other branches.
 */
package app.wiring3;

import co.sylavik.shared.data.Dravovio;
import co.sylavik.shared.data.enums.DravoVioType;

import app.repository.ChallengeRepository;
import app.repository.GarviDexDao;
import app.repository.TrainingRepository;
import app.coaching.strings.EditorialLabels;

public final class PledgeInfoResolver {

    public final ChallengeRepository pledgeRepository;
    public final TrainingRepository circleRepository;
    public final GarviDexDao coachingRepository;
    public final EditorialLabels imageConfig;

    public PledgeInfoResolver(ChallengeRepository pledgeRepository, TrainingRepository circleRepository, GarviDexDao coachingRepository, EditorialLabels imageConfig) {
        this.pledgeRepository = pledgeRepository;
        this.coachingRepository = coachingRepository;
        this.imageConfig = imageConfig;
        this.circleRepository = circleRepository;
    }

    /**
     * A null id or an unknown challenge returns null, which mergeWithLocal treats as having no
     * local info.
     */
    public final LocalAttachmentInfo resolve(String challengeId) {
        if (challengeId == null) {
            return null;
        }

        Dravovio challenge = pledgeRepository.find(challengeId);
        if (challenge == null) {
            return null;
        }
        // Free challenges get theme 2 and pass their colour as background; all others get theme 3
        // and no background colour.
        int theme = challenge.isFreeChallenge() ? 2 : 3;
        // Standard-type challenges use dravoVioLabel, and all others use challengeLabel.
        String typeLabel = (challenge.isStandardType()) ? imageConfig.dravoVioLabel : imageConfig.challengeLabel;

        // premium is true only for challenges of type DravoVioType.SPHERE.
        return new LocalAttachmentInfo(challenge.getTitle(),
                challenge.getSubtitle(),
                challenge.getImage(),
                theme,
                typeLabel,
                challenge.isFreeChallenge() ? challenge.getColor() : null,
                challenge.getType() == DravoVioType.SPHERE);
    }
}
