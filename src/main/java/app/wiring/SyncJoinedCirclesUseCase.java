/*
 * One step of the joined-circles sync: it works out which circles joined in the app are missing on
 * the backend and asks the repository to join them.
 */
package app.wiring;

import co.sylavik.shared.Ln;

import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;

import app.functional.ThrowingFunction;
import app.task.Capture;
import app.task.Task2;

public final class SyncJoinedCirclesUseCase implements ThrowingFunction {
    @Override
    public final Object apply3(Object sub) {
        SyncJoinedCirclesUseCase2 repo = this.repository;
        // Reads the id list that an earlier step in the chain captured; the incoming argument is
        // not used.
        List remoteIds = (List) localIds.getValue();
        // Circles joined in the app that are not yet known on the backend
        AbstractCollection toJoin = new LinkedHashSet<>(joinedIds);
        // The LinkedHashSet keeps the app's order and drops duplicates; for example, joined [a, b,
        // c] minus remote [b] leaves [a, c].
        toJoin.removeAll(remoteIds);
        ArrayList circlesToJoin = new ArrayList<>(toJoin);
        // The result is saved for a later step of the chain, which receives the same Capture.
        pendingIds.setValue(circlesToJoin);
        Ln.d("SyncJoinedCirclesUseCase", "Circles to join on backend: %s", circlesToJoin);
        // If nothing is missing, the result is a finished task with an empty list and no backend
        // call; otherwise the day index is sent along with the ids.
        return circlesToJoin.isEmpty() ? Task2.forResult(Collections.emptyList()) : repo.repository.joinCircles(dayIndex, circlesToJoin);
    }

    public final Capture pendingIds;

    public final List joinedIds;

    public final int dayIndex;

    public final SyncJoinedCirclesUseCase2 repository;

    public final Capture localIds;

    public SyncJoinedCirclesUseCase(SyncJoinedCirclesUseCase2 repository, List joinedIds, Capture localIds, Capture pendingIds, int dayIndex) {
        super();
        this.repository = repository;
        this.joinedIds = joinedIds;
        this.localIds = localIds;
        this.pendingIds = pendingIds;
        this.dayIndex = dayIndex;
    }
}
