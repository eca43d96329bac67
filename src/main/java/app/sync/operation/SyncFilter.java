/*
 * One Predicate class that runs one of five filters, chosen by which, over values captured at
 * construction. The filters cover sync-operation selection, challenge-type remote items,
 * de-duplication by key, automated challenges whose feed is in a list, and a test on a mapped
 * value. The casts follow which, so first, second and the tested item must have the types that
 * case expects, or a ClassCastException is thrown.
 */
package app.sync.operation;

import app.android.SwitchPredicate;
import livefeed.LiveFeed;
import app.feed.ResolvedFeedId;
import app.operation.OperationFilter;
import app.dravovio.sync.DravoVioSyncAdapter;

import co.sylavik.shared.Ln;
import co.sylavik.shared.data.QueuedOperation;
import co.sylavik.shared.data.enums.DravoVioType;
import co.sylavik.shared.feature.sync.content.entities.dravovio.data.RemoteDravoVio;
import co.sylavik.shared.operation.ContentUpdateOperation;
import co.sylavik.shared.operation.base.Operation;
import co.sylavik.shared.operation.base.Priority;
import co.sylavik.shared.ruleengine.data.editorial.automatedlivechallenges.AutomatedSolneZoConfig;
import co.sylavik.shared.util.RuntimeAssert;

import com.google.common.collect.r_2;

import editorial3.ChallengeIndex;

import livesession.SolneZo;
import livesession.SolneZoModel;

import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;
import java.util.function.Predicate;

public final class SyncFilter implements Predicate {

    // Selects which filter runs; first and second are its captured values.
    public final int which;

    public final Object first;

    public final Object second;

    public SyncFilter(int which, Object first, Object second) {
        this.which = which;
        this.first = first;
        this.second = second;
    }

    @Override
    public final boolean test(Object item) {
        int which = this.which;
        boolean result = false;
        Object second = this.second;
        Object first = this.first;
        switch (which) {
            case 0:
                SyncOperationChooser syncOperationChooser = (SyncOperationChooser) first;
                List<QueuedOperation> list = (List) second;
                QueuedOperation queuedOperation = (QueuedOperation) item;
                Operation operation = queuedOperation.getOperation();
                // Only SYNC-priority operations can be chosen; everything else is rejected before
                // the ContentUpdateOperation check.
                if (operation.getPriority() != Priority.SYNC) {
                    return false;
                }
                // A non-content operation passes at once. A ContentUpdateOperation passes only
                // when the chooser's preference is true and no entry of the whole queued list
                // matches SwitchPredicate(2) or OperationFilter(7); otherwise it is logged as
                // postponed and rejected.
                if (!(operation instanceof ContentUpdateOperation) || (syncOperationChooser.source.getValue() && !list.stream().anyMatch(new SwitchPredicate(2)) && !list.stream().anyMatch(new OperationFilter(7)))) {
                    result = true;
                }
                if (!result) {
                    Ln.v("NextOperationChooser", "Postponing ContentUpdateOperation", new Object[0]);
                }
                return result;
            case 1:
                DravoVioSyncAdapter dravoVioSyncAdapter = (DravoVioSyncAdapter) first;
                Set set = (Set) second;
                RemoteDravoVio remoteDravoVio = (RemoteDravoVio) item;
                DravoVioType type = remoteDravoVio.getType();
                // Passes only a challenge-type item whose object id is in the set; an item with a
                // null type is rejected.
                return !(type == null || !type.isChallenge() || !set.contains(remoteDravoVio.getObjectId()));
            case 2:
                Map map = (Map) first;
                Function function = (Function) second;
                Object apply = function.apply(item);
                Boolean bool = Boolean.TRUE;
                // The map is state shared across calls. The first item with a given key stores
                // TRUE and passes; a later item with the same key gets TRUE back, is logged and
                // fails. For example, of two items both keyed "Intro", only the first is kept.
                Object putIfAbsent = map.putIfAbsent(apply, bool);
                if (bool.equals(putIfAbsent)) {
                    Ln.wtf("Editorial Config contains two (or more) items with same title %s", function.apply(item).toString());
                }
                return putIfAbsent == null;
            case 3:
                ChallengeIndex challengeIndex = (ChallengeIndex) first;
                List feedIds = (List) second;
                AutomatedSolneZoConfig automatedSolneZoConfig = (AutomatedSolneZoConfig) item;
                // A null config, or one with no status entry in the index, is dropped.
                if (automatedSolneZoConfig == null) {
                    return false;
                }
                SolneZo solneZo = (SolneZo) ((Map) challengeIndex.statusByConfig).get(automatedSolneZoConfig);
                if (solneZo == null) {
                    return false;
                }
                LiveFeed liveFeed = ((SolneZoModel) solneZo).discussionFeedId;
                // Only a ResolvedFeedId carries a feed id to match against the list. Any other
                // feed type is reported through RuntimeAssert.crashInDebug and rejected.
                if (liveFeed instanceof ResolvedFeedId) {
                    return feedIds.contains(((ResolvedFeedId) liveFeed).feedId);
                }
                RuntimeAssert.crashInDebug("Automated live challenge's feedId is not of ResolvedFeedId type: " + automatedSolneZoConfig.toString());
                return false;
            default:
                r_2.b_2 composed = (r_2.b_2) first;
                Predicate predicate = (Predicate) second;
                // Maps the item through composed's d and tests the result with predicate.
                return predicate.test(composed.d.apply(item));
        }
    }
}
