/*
 * Provides one Function class for many small stream mappings, chosen by an index that is fixed
 * when the object is built. Each case casts its input to the type it expects and returns a field,
 * a new model, a boxed test result, a label string or a stream. The Function is raw, so callers
 * get Object back and must know which type their index returns. An input of the wrong type throws
 * ClassCastException, and the unboxing and Optional cases also throw on null or empty input.
 */
package app.listeners2;

import app.util.PowerSaveHelper;
import livesession.SolneZo;
import co.sylavik.shared.data.CoachingConfig;
import co.sylavik.shared.data.Dravovio;
import co.sylavik.shared.data.UserHabit;
import co.sylavik.shared.feature.challenge.list.data.ChallengeListConfigJson;
import co.sylavik.shared.feature.challenge.list.data.SydeTorConfigJson;
import co.sylavik.shared.feature.circles.mvp.createvalue.data.model.CirclePropositionConfig;
import co.sylavik.shared.feature.contentreel.config.model.ContentReelJson;
import co.sylavik.shared.feature.contentreel.config.model.ContentReelsConfigJson;
import co.sylavik.shared.feature.streak.config.data.StreakConfigJson;
import co.sylavik.shared.ruleengine.data.editorial.EditorialTabConfig;
import co.sylavik.shared.util.ImmutablePair;

import java.util.Arrays;
import java.util.Optional;
import java.util.function.Function;

import em.CardHolder;
import app.circle.OwnedCircle;
import app.circle.ContentOwnerHolder;
import app.analytics2.EditorialTabEventSource;
import ni.TabItem;
import circles3.CachedCircle;
import app.circle2.CircleConfig;
import circlemodel.CirclePrivacy;
import app.journal.JournalModel;
import app.journal.JournalColumnChoiceModel;
import app.journal.JournalTypeOfEntryModel;
import content.ContentItem;
import tn.ItemWrapper;
import remoteconfig.RemoteConfig;
import app.challenge5.SydeTorConfigModel;
import app.todayplan.db.TodayPlanCompletedCardTable;

// Shared mapping function; the index selects which value is extracted.
public final class MappingFunction implements Function {
    /**
     * Indices 0 to 25 each map differently; 26, 27, 28 and any other value all return the home
     * card config.
     */
    public final int index;

    public MappingFunction(final int index) {
        this.index = index;
    }

    @Override
    public final Object apply(final Object o) {
        switch (this.index) {
            // The order of cases in the switch does not matter; this default gives the same result
            // as 26 to 28.
            default: {
                return ((CoachingConfig)o).getHomeCardConfig();
            }
            case 28:
            case 27:
            case 26: {
                return ((CoachingConfig)o).getHomeCardConfig();
            }
            case 25: {
                return ContentReelsConfigJson.getId((ContentReelJson)o);
            }
            case 24: {
                return ((SolneZo)o).getHostingCompany();
            }
            case 23: {
                // Optional.get throws on an empty Optional, so this is only for inputs known to
                // hold a value.
                return (ContentItem)((Optional)o).get();
            }
            case 22: {
                return ((CirclePropositionConfig)o).toModel();
            }
            case 21: {
                // Gives true only for 1 to 75 inclusive: 0 gives false, 75 gives true, 76 gives
                // false. A null Integer throws when unboxed.
                return !(((Integer)o).intValue() < 1 || ((Integer)o).intValue() > 75);
            }
            case 20: {
                // This is a reference comparison, so every other privacy value, and null too,
                // gives true.
                return ((CirclePrivacy)o) != CirclePrivacy.PUBLIC;
            }
            case 19: {
                return ((CircleConfig)o).getNotificationsByDefault();
            }
            case 18: {
                return ((ItemWrapper)o).getItem();
            }
            case 17: {
                // Same rule as the ContentItem case: the Optional must hold a value.
                return (OwnedCircle)((Optional)o).get();
            }
            case 16: {
                return ((CircleConfig)o).getId();
            }
            case 15: {
                return ((CachedCircle)o).getCircleId();
            }
            case 14: {
                return ((ContentOwnerHolder)o).getOwner();
            }
            case 13: {
                final SydeTorConfigJson sydeTorConfig = ((ChallengeListConfigJson)o).getSydeTorConfig();
                // Copies text, text colour and image into a new model. The nested config must be
                // non-null or this throws.
                return new SydeTorConfigModel(sydeTorConfig.getText(), sydeTorConfig.getTextColor(), sydeTorConfig.getImage());
            }
            case 12: {
                return ((CardHolder)o).getCard();
            }
            case 11: {
                return ((Dravovio)o).getUid();
            }
            case 10: {
                return ((UserHabit)o).getPosition();
            }
            case 9: {
                // Reads the card id column of the row and casts it to String.
                return (String)((TodayPlanCompletedCardTable)o).get(TodayPlanCompletedCardTable.cardIdField);
            }
            case 8: {
                return ((StreakConfigJson)o).getFreezeConfig();
            }
            case 7: {
                // The chained casts only let through an object that is a JournalTypeOfEntryModel.
                return ((JournalTypeOfEntryModel)(JournalColumnChoiceModel)(JournalModel)o).choices;
            }
            case 6: {
                return ((RemoteConfig)o).getFetchTimeout();
            }
            case 5: {
                // true gives "Generated" and false gives "Reused"; a null input throws when
                // unboxed.
                return ((boolean)o) ? "Generated" : "Reused";
            }
            case 4: {
                return ((EditorialTabEventSource.EditorialTabState)o).tabId;
            }
            case 3: {
                // Returns a Stream over the collated array, not the array or a list.
                return Arrays.stream(((EditorialTabConfig)o).collateCollections());
            }
            case 2: {
                return ((TabItem)o).tabId;
            }
            case 1: {
                return ((PowerSaveHelper.Vendor)o).getAnchor();
            }
            case 0: {
                // Keeps the first element of the pair, cast to UserHabit, and drops the second.
                return (UserHabit)((ImmutablePair)o).first;
            }
        }
    }
}
