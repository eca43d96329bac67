/*
 * Holds small Function mappings used by stream pipelines and task chains, one per id; most cast
 * the argument and read a single property. Case 0 turns string keys into Integers for
 * TaskContinuation 0. Case 3 chooses an identifier from an editorial card through a fixed fallback
 * order, and case 27 returns a Stream rather than a single value. A wrong argument type throws
 * ClassCastException only when the mapping runs.
 */
package app.content4;

import androidx.compose.ui.platform.b2_2;

import co.sylavik.shared.data.CoachingConfig;
import co.sylavik.shared.data.WebPlanJson;
import co.sylavik.shared.data.UserHabit;
import co.sylavik.shared.data.enums.DailyCoachingType;
import co.sylavik.shared.feature.challenge.manual.data.ManualChallengesJson;
import co.sylavik.shared.feature.common.feed.data.model.json.PostJson;
import co.sylavik.shared.feature.contentreel.config.model.ContentReelItemJson;
import co.sylavik.shared.feature.contentreel.config.model.ContentReelJson;
import co.sylavik.shared.ruleengine.data.editorial.EditorialCardConfig;

import java.util.Optional;
import java.util.function.Function;

import app.journal.AppInfo;

import app.circlemodels.JoinedCircleModel;
import livefeed.LiveFeed;

import app.analytics2.EditorialTabEventSource;
import app.editorial3.EditorialCardItem;
import bottomnav.TabItem;
import app.circle.ContentOwnerHolder;
import circlemodel.CirclePrivacy;
import pledge.model.CircleInfo;
import app.members.ItemModel;
import remoteconfig.RemoteConfig;
import co.sylavik.shared.data.Dravovio;
import solderex.ChallengeGroup;
import solderex.SoldeRexEntry;

/**
 * Mapping functions selected by {@link #id}.
 */
public final class ValueMapper implements Function {

    /**
     * Chooses the mapping. Ids with no case of their own, negatives included, use the default
     * branch, which reads a stored skill track's uid just like case 26.
     */
    public final int id;

    /**
     * No state apart from id, so one instance can serve any number of streams.
     */
    public ValueMapper(int i) {
        this.id = i;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.id) {
            case 0:
                // Example: "12" becomes 12. A non-numeric string or null throws
                // NumberFormatException.
                return Integer.parseInt((String) obj);
            case 1:
                return ((TabItem) obj).tab;
            case 2:
                return ((EditorialTabEventSource.EditorialTabState) obj).pickContent.getContentType().toString();
            case 3: {
                // Candidates are tried in a fixed order: trainingId, garviDexId,
                // garviDexEntryId, dravoVioId, challengeId. The first one for which
                // b2_2.t0 returns true is returned.
                EditorialCardItem item = (EditorialCardItem) obj;
                String str = item.trainingId;
                if (!b2_2.t0(str)) {
                    str = item.garviDexId;
                    if (!b2_2.t0(str)) {
                        str = item.garviDexEntryId;
                        if (!b2_2.t0(str)) {
                            str = item.dravoVioId;
                            if (!b2_2.t0(str)) {
                                str = item.challengeId;
                                if (!b2_2.t0(str)) {
                                    // As a last resort the image is returned, but only when the
                                    // deeplink passes the same check and starts with the picture
                                    // prefix. The image itself is not checked, and any other
                                    // deeplink yields null.
                                    String str2 = item.deeplink;
                                    if (b2_2.t0(str2) && str2.startsWith("{{APPLICATION_ID}}://picture")) {
                                        str = item.image;
                                    } else {
                                        str = null;
                                    }
                                }
                            }
                        }
                    }
                }
                return str;
            }
            case 4:
                return ((WebPlanJson) obj).getCode();
            case 5:
                return ((RemoteConfig) obj).fetchAndActivate();
            case 6:
                return ((RemoteConfig) obj).getLastFetchTime();
            case 7:
                return ((AppInfo) obj).getValue();
            case 8:
                return ((UserHabit) obj).getPosition();
            case 9:
                return ((ManualChallengesJson) obj).getManualLiveChallenges();
            case 10:
                // Optional.get throws NoSuchElementException on an empty Optional, so only present
                // values may reach this mapping. The value is a joined circle (MultiCallback 12).
                return ((Optional) obj).get();
            case 11:
                // Same as case 10 with a cast to JoinedCircleModel, so an empty Optional throws,
                // and so does a value of any other type.
                return (JoinedCircleModel) ((Optional) obj).get();
            case 12:
                return ((ContentOwnerHolder) obj).getOwner();
            case 13:
                return b2_2.t0((String) obj);
            case 14:
                // Compares the enum by reference, so null maps to false.
                return (CirclePrivacy) obj == CirclePrivacy.PUBLIC;
            case 15:
                return ((CircleInfo) obj).getId();
            case 16:
                return ((ItemModel) obj).getItem();
            case 17: {
                PostJson postJson = (PostJson) obj;
                return postJson.getFeedId();
            }
            case 18:
                // Returns its argument; the cast only rejects anything that is not a LiveFeed.
                return (LiveFeed) obj;
            case 19:
                return ContentReelJson.getId((ContentReelItemJson) obj);
            case 20:
                // The ordinal follows the declaration order of DailyCoachingType, so reordering
                // its constants changes these numbers.
                return ((DailyCoachingType) obj).ordinal();
            case 21:
                // Cases 21, 22 and 23 are identical.
                return ((CoachingConfig) obj).getHomeCardConfig();
            case 22:
                return ((CoachingConfig) obj).getHomeCardConfig();
            case 23:
                return ((CoachingConfig) obj).getHomeCardConfig();
            case 24:
                return ((EditorialCardConfig) obj).getTrainingId();
            case 25:
                return ((EditorialCardConfig) obj).getDravoVioId();
            case 26:
                return ((Dravovio) obj).getUid();
            case 27:
                // Returns a Stream of the group's entries, not a list.
                return ((ChallengeGroup) obj).getEntries().stream();
            case 28:
                // Returns its argument; the cast only rejects anything that is not a
                // SoldeRexEntry.
                return (SoldeRexEntry) obj;
            default:
                return ((Dravovio) obj).getUid();
        }
    }
}
