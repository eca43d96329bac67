/*
 * Turns a post attachment's deep link into an attachment ready for display by looking up the
 * linked training, challenge or garviDex entry and merging its local details over the attachment's
 * own. resolve cleans and parses the link and picks one branch by the path text. It then builds a
 * LocalAttachmentInfo, either from a repository held by pledgeInfoResolver or through
 * PledgeInfoResolver.resolve. mergeWithLocal then decides between a merged copy, the original
 * attachment, or null. solneZoLookup is used only to turn a feed id query parameter into a
 * challenge id.
 */
package app.wiring3;

import androidx.compose.ui.platform.b2_2;

import co.sylavik.shared.data.GarviDex;
import co.sylavik.shared.data.Training;
import co.sylavik.shared.domain.DomainValidationException;
import co.sylavik.shared.util.RuntimeAssert;

import feed.FeedId;
import deeplink.DeepLinkParams;
import deeplink.DeepLinkParser;
import solnezo.LiveDravoVioManager;
import tn.Attachment;
import utils.EnumLookup;

import java.net.URISyntaxException;
import java.util.List;
import java.util.Locale;

@SuppressWarnings("CheckResult")
public final class DeeplinkAttachmentResolver {

    public final LiveDravoVioManager solneZoLookup;
    public final PledgeInfoResolver pledgeInfoResolver;

    public DeeplinkAttachmentResolver(LiveDravoVioManager solneZoLookup,
                               PledgeInfoResolver pledgeInfoResolver) {
        this.solneZoLookup = solneZoLookup;
        this.pledgeInfoResolver = pledgeInfoResolver;
    }

    /**
     * With no local info, an attachment survives only if it reports itself complete; otherwise
     * null is returned. With local info, title, subtitle and image keep the attachment's value
     * whenever b2_2.u0 accepts it and fall back to the local value otherwise. Type label,
     * background colour, theme and premium always come from the local info, and deep link and kind
     * always come from the attachment.
     */
    public static Attachment mergeWithLocal(Attachment attachment, LocalAttachmentInfo localAttachmentInfo) {
        if (localAttachmentInfo == null) {
            if (attachment.isComplete()) {
                return attachment;
            } else {
                return null;
            }
        } else {
            String title = b2_2.u0(attachment.getTitle()) ? attachment.getTitle() : localAttachmentInfo.title;
            String subtitle = b2_2.u0(attachment.getSubtitle()) ? attachment.getSubtitle() : localAttachmentInfo.subtitle;
            String image = b2_2.u0(attachment.getImage()) ? attachment.getImage() : localAttachmentInfo.image;
            try {
                return Attachment.create(
                        attachment.getDeepLink(),
                        attachment.getKind(),
                        title,
                        subtitle,
                        localAttachmentInfo.typeLabel,
                        image,
                        localAttachmentInfo.backgroundColor,
                        localAttachmentInfo.theme,
                        localAttachmentInfo.premium);
            } catch (DomainValidationException e) {
                // Attachment.create rejected the merged values. The failure goes to
                // RuntimeAssert.crashInDebug and the caller gets null, the same result as an
                // attachment that cannot be resolved.
                RuntimeAssert.crashInDebug(e, "Failed to create Attachment.");
                return null;
            }
        }
    }

    /**
     * Returns an enriched attachment, the attachment unchanged, or null. Branches are tried in the
     * order training, main, garviDex, so a link matching several takes the first.
     */
    public final Attachment resolve(Attachment attachment) throws URISyntaxException {
        // The placeholder is replaced before parsing, so both the parser and every contains check
        // below see the same concrete link text.
        String deeplink = attachment.getDeepLink().replace("{{APPLICATION_ID}}", "deeplink");
        DeepLinkParams deepLinkParams = DeepLinkParser.parse(deeplink);
        // This match is case-sensitive, unlike the garviDex check, which lower-cases both
        // sides.
        if (deeplink.contains("/training")) {
            List<String> pathSegments = deepLinkParams.getPathSegments();
            // The training uid is the final path segment, so a link ending in "/training/abc"
            // looks up "abc".
            String lastSegment = pathSegments.get(pathSegments.size() - 1);
            LocalAttachmentInfo localAttachmentInfo = null;
            if (lastSegment != null) {
                // The lookup uses the TrainingRepository held by pledgeInfoResolver. An unknown
                // uid leaves localAttachmentInfo null, and mergeWithLocal then keeps the
                // attachment only if it is complete.
                Training training = pledgeInfoResolver.circleRepository.findByUid(lastSegment);
                if (training != null) {
                    // Trainings always get theme 3, the training label from imageConfig and no
                    // background colour, while premium follows the training itself.
                    localAttachmentInfo = new LocalAttachmentInfo(
                            training.getName(),
                            training.get(Training.subtitle),
                            training.getImage(),
                            3,
                            pledgeInfoResolver.imageConfig.trainingLabel,
                            null,
                            training.isPremium());
                }
            }
            return mergeWithLocal(attachment, localAttachmentInfo);
        } else if (deeplink.contains("/main")) {
            // The key check lower-cases both sides with the default locale, so "defaultJourney"
            // and "DEFAULTJOURNEY" both enter here. The parameter is then read under the
            // lower-case name.
            if (deeplink.toLowerCase().contains("defaultjourney".toLowerCase())) {
                String defaultJourney = deepLinkParams.getParam("defaultjourney");
                if (defaultJourney != null) {
                    // The journey value is used as a challenge id; an unknown id gives null info,
                    // so only a complete attachment survives.
                    LocalAttachmentInfo localAttachmentInfo = pledgeInfoResolver.resolve(defaultJourney);
                    return mergeWithLocal(attachment, localAttachmentInfo);
                }
            } else if (deeplink.toLowerCase().contains("solneZoFeedId".toLowerCase())) {
                String liveDravoVioFeedId = deepLinkParams.getParam("solneZoFeedId");
                String liveDravoVioId = null;
                if (liveDravoVioFeedId != null) {
                    // The query value is mapped to a FeedId constant through EnumLookup, and
                    // solneZoLookup turns that into a challenge id, with an empty Optional
                    // becoming null.
                    FeedId challengeId = EnumLookup.fromId(
                            FeedId.class,
                            liveDravoVioFeedId);
                    liveDravoVioId = solneZoLookup.getChallengeId(challengeId).orElse(null);
                }
                // A null id makes resolve return null at once, so the attachment is then kept only
                // if it is complete.
                LocalAttachmentInfo localAttachmentInfo = pledgeInfoResolver.resolve(liveDravoVioId);
                return mergeWithLocal(attachment, localAttachmentInfo);

            } else if (attachment.isComplete()) {
                return attachment;
            }
        } else if (deeplink.toLowerCase(Locale.ROOT).contains("/garviDex".toLowerCase(Locale.ROOT))) {
            List<String> pathSegments = deepLinkParams.getPathSegments();
            String lastSegment = pathSegments.get(pathSegments.size() - 1);
            LocalAttachmentInfo localAttachmentInfo = null;
            if (lastSegment != null) {
                GarviDex garviDex = pledgeInfoResolver.coachingRepository.find(lastSegment);
                if (garviDex != null) {
                    // GarviDex entries are always marked premium, with theme 3, the garviDex label
                    // and no background colour.
                    localAttachmentInfo = new LocalAttachmentInfo(
                            garviDex.getTitle(),
                            garviDex.get(GarviDex.subtitleColumn),
                            garviDex.getImageUrl(),
                            3,
                            pledgeInfoResolver.imageConfig.garviDexLabel,
                            null,
                            true);
                }
            }
            return mergeWithLocal(attachment, localAttachmentInfo);
        } else if (attachment.isComplete()) {
            return attachment;
        }
        // This is reached for an incomplete attachment whose link fits no branch. It is also
        // reached when a /main link contains a parameter key but getParam returns null for it.
        return null;
    }
}
