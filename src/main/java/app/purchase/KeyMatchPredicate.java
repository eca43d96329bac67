/*
 * One Predicate class serves many list searches. The kind picks the element type to cast to and
 * the field compared with key. Most kinds test exact equality, two use a string prefix, and one is
 * negated. Callers must pass elements of the type their kind expects, or the cast throws
 * ClassCastException.
 */
package app.purchase;

import co.sylavik.shared.data.GarviDexEntry;
import co.sylavik.shared.data.OnboardingStepActions;
import co.sylavik.shared.data.source.remote.model.feedbackapi.FileUploadDestinationJson;
import co.sylavik.shared.data.source.remote.model.feedbackapi.FileUploadDestinationsJson;
import co.sylavik.shared.data.superpower.SuperPower;
import co.sylavik.shared.feature.challenge.manual.data.SolneZoConfigJson;
import co.sylavik.shared.feature.common.feed.data.model.json.PostDataMapper;
import co.sylavik.shared.mvp.main.today.config.model.TodayPlanCustomCardJson;
import app.circle.ContentOwnerHolder;
import app.circle2.CircleConfig;
import content.question.ContentPageQuestion;
import tn.FeedTypeKey;
import tn.IdentifiedItem;
import sync.HomeTabSource;

import java.util.function.Predicate;

public final class KeyMatchPredicate implements Predicate {
    public final String key;
    /**
     * Kinds 0 to 11 each have a case, and any other value falls to the default, which expects
     * OnboardingStepActions.
     */
    public final int kind;

    public KeyMatchPredicate(String key, int kind) {
        this.kind = kind;
        this.key = key;
    }

    @Override
    public boolean test(Object object) {
        switch (kind) {
            case 0:
                return ((String)object).startsWith(key);
            // This is the same prefix test as kind 0, but a null element yields false here,
            // whereas kind 0 calls startsWith on it directly.
            case 1:
                String text =(String) object;
                return text != null && text.startsWith(key);
            case 2:
                return ((FileUploadDestinationJson) object).getFileName().equals(key);
            case 3:
                // Comparing from key makes a null feed id a plain non-match rather than a failed
                // call.
                return key.equals(((SolneZoConfigJson)object).getDiscussionFeedId());
            case 4:
                return ((ContentOwnerHolder)object).getId().equals(key);
            case 5:
                return (((GarviDexEntry)object)).getUid().equals(key);
            case 6:
                CircleConfig circleConfig = (CircleConfig) object;
                FeedTypeKey feedTypeKey = PostDataMapper.DEFAULT_PHOTO_SIZE;
                return key.equals(circleConfig.getId());
            case 7:
                // This case is inverted: it accepts every item whose id differs from key, so
                // filtering with it drops the matching items.
                return !((IdentifiedItem)object).getId().equals(key);
            case 8:
                return ((ContentPageQuestion)object).getId().equals(key);
            case 9:
                return ((TodayPlanCustomCardJson)object).getUid().equals(key);
            case 10:
                return ((HomeTabSource)object).getContentId().equals(key);
            case 11:
                return ((SuperPower)object).getId().equals(key);
            default:
                // Like kind 1, this tolerates a null element and returns false for it.
                OnboardingStepActions actions = (OnboardingStepActions)object;
                return actions != null && actions.getStepId().equals(key);
        }
    }
}
