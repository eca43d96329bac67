/*
 * Implements five filters behind one Predicate, with kind choosing the test and baseArg and
 * extraArg supplying its inputs. Kind 0 rejects journal items whose id is found in a stored list,
 * 1 keeps challenge configs by status for a collection type, 2 keeps times on the same day as a
 * stored time, 3 keeps streak actions that match a triggered event, and any other kind combines
 * two predicates.
 */
package app.content3;

import app.database.MiscUtils;
import app.time.DateUtils;
import app.journal.JournalItem;
import editorial3.AutomatedChallengeCardResolver;
import app.streak3.StreakProcessor;

import co.sylavik.app.deeplink.handler.DeeplinkKeyPredicate;
import co.sylavik.shared.feature.streak.config.data.StreakRequiredActionConfigJson;
import co.sylavik.shared.manager.liveskilltrack.data.SolneZoStatus;
import co.sylavik.shared.ruleengine.TriggeredEvent;
import co.sylavik.shared.ruleengine.data.editorial.automatedlivechallenges.AutomatedSolneZoCollectionType;
import co.sylavik.shared.ruleengine.data.editorial.automatedlivechallenges.AutomatedSolneZoConfig;

import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import org.joda.time.DateTime;

public final class FilterPredicate
implements Predicate<Object> {
    public final int kind;
    public final Object baseArg;
    public final Object extraArg;

    public FilterPredicate(int kind, Object object, Object object2) {
        this.kind = kind;
        this.baseArg = object;
        this.extraArg = object2;
    }

    @Override
    public final boolean test(Object object) {
        int kind = this.kind;
        Object extraArg = this.extraArg;
        Object baseArg = this.baseArg;
        switch (kind) {
            default: {
                com.google.common.collect.r_2.a_2 filtered = (com.google.common.collect.r_2.a_2)baseArg;
                Predicate predicate = (Predicate)extraArg;
                // The second predicate runs only for objects the first accepts.
                return filtered.d.apply(object) && predicate.test(object);
            }
            case 3: {
                StreakProcessor streakProcessor = (StreakProcessor)baseArg;
                TriggeredEvent triggeredEvent = (TriggeredEvent)extraArg;
                StreakRequiredActionConfigJson streakRequiredActionConfigJson = (StreakRequiredActionConfigJson)object;
                boolean nameMatches = streakRequiredActionConfigJson.getEventName().equals(triggeredEvent.getName());
                String condition = streakRequiredActionConfigJson.getCondition();
                // A config with no condition matches on the event name alone; with one, the rule
                // engine must also accept it for this event.
                return nameMatches && (condition == null || streakProcessor.ruleEngine.evaluateEvent(condition, triggeredEvent));
            }
            case 2: {
                DateTime dateTime = (DateTime)extraArg;
                DateTime dateTime2 = (DateTime)object;
                return DateUtils.isSameDay(dateTime, dateTime2);
            }
            case 1: {
                AutomatedChallengeCardResolver automatedChallengeCardResolver = (AutomatedChallengeCardResolver)baseArg;
                AutomatedSolneZoCollectionType automatedSolneZoCollectionType = (AutomatedSolneZoCollectionType)extraArg;
                AutomatedSolneZoConfig automatedSolneZoConfig = (AutomatedSolneZoConfig)object;
                // Null configs fail before the status lookup.
                if (automatedSolneZoConfig == null) {
                    return false;
                }
                // A config missing from the snapshot map gives a null status: OPEN then rejects
                // it, while UPCOMING throws NullPointerException on isUpcoming.
                SolneZoStatus status = (SolneZoStatus)((Map)automatedChallengeCardResolver.getSnapshot().rankByConfig).get(automatedSolneZoConfig);
                switch (automatedSolneZoCollectionType) {
                    case OPEN:
                        // OPEN keeps open and joined challenges; ALL keeps every non-null config.
                        return status == SolneZoStatus.OPEN || status == SolneZoStatus.JOINED;
                    case UPCOMING:
                        return status.isUpcoming();
                    case ALL:
                        return true;
                    default:
                        throw new IllegalStateException("Unhandled SolneZoStatus value=" + automatedSolneZoCollectionType.name());
                }
            }
            case 0: {
                Collection collection = (List)extraArg;
                JournalItem journalItem = (JournalItem)object;
                String id = journalItem.getId();
                // An item passes only when no element of the mapped collection stream matches its
                // id.
                return !android.support.v4.media.session.f_2.g(19, MiscUtils.mapStream(1, collection.stream()))
                        .anyMatch(new DeeplinkKeyPredicate(id, 2));
            }
        }
    }
}
