/*
 * Implements three unrelated Function behaviors, chosen by kind, each using the two values
 * captured at construction together with the value passed to apply. Kind 0 takes a
 * SoldeRexConfigJson, starts a task from the hostable-challenges use case and the captured set,
 * then maps its result through a DispatchingCallback. Kind 1 takes a Dravovio and picks between a
 * first-goal sync and a sync-if-needed, based on two local counts. Any other kind builds a ritual
 * item for the captured date. Each branch casts the captured values and the input to the types it
 * expects.
 */
package app.solderex;

import co.sylavik.shared.data.Ritual;
import co.sylavik.shared.data.Skill;
import co.sylavik.shared.data.Dravovio;
import co.sylavik.shared.feature.sydetor.config.data.SoldeRexConfigJson;
import co.sylavik.shared.feature.sydetor.usecase.GetHostableChallengesUseCase;

import app.camera2.DispatchingCallback;
import app.repository.DravoVioRepository;
import app.dravovio.sync.DravoVioSyncAdapter;
import app.dravovio.sync.SyncDravoVioUseCase;
import app.store.MultiTaskCallable;
import app.sync.SyncMode;
import app.task.Task2;
import app.today.sections.RitualItemBuilder;

import org.joda.time.DateTime;

import java.util.Set;
import java.util.function.Function;

public final class SoldeRexFunction implements Function {
    /**
     * Only 0 and 1 have their own branches; every other value, including negatives, falls through
     * to the ritual branch.
     */
    public final int kind;
    public final Object second;
    public final Object first;

    /**
     * The second argument is stored in first and the third in second; if they do not match the
     * types the chosen branch casts to, apply fails with ClassCastException rather than the
     * constructor.
     */
    public SoldeRexFunction(int i, Object obj, Object obj2) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final Object apply(Object input) {
        switch (this.kind) {
            case 0: {
                GetHostableChallengesUseCase getHostableChallengesUseCase = (GetHostableChallengesUseCase) this.first;
                Set<String> set = (Set) this.second;
                SoldeRexConfigJson soldeRexConfigJson = (SoldeRexConfigJson) input;
                // The config passed to apply is not used to start the task; it only reaches the
                // DispatchingCallback that maps the task's result.
                Task2<Set<String>> onSuccessTask = Task2.call(new MultiTaskCallable(13, getHostableChallengesUseCase, set));
                return onSuccessTask.map(new DispatchingCallback(9, getHostableChallengesUseCase, soldeRexConfigJson, set));
            }
            case 1: {
                DravoVioSyncAdapter dravoVioSyncAdapter = (DravoVioSyncAdapter) this.first;
                SyncMode syncMode = (SyncMode) this.second;
                Dravovio dravovio = (Dravovio) input;
                SyncDravoVioUseCase syncDravoVioUseCase = dravoVioSyncAdapter.skillSyncHelper;
                String dravoVioUid = dravovio.getUid();
                DravoVioRepository dravoVioRepository = syncDravoVioUseCase.localStore;
                // Both counts below are compared with exactly 1; the first comes from the
                // database, queried with a condition on Skill's dravoVioId column for this uid.
                int countSkillsWithDravovio = dravoVioRepository.database.h(Skill.class, Skill.dravoVioIdColumn.i(dravoVioUid));
                int countDravoVio = syncDravoVioUseCase.localSkillStore.countBySkillId(dravoVioUid);
                // Only the case where both counts equal 1 takes syncFirstGoal, with a null third
                // argument; for example, counts of 1 and 2, or 0 and 1, go to syncIfNeeded
                // instead.
                if (countSkillsWithDravovio == 1 && countDravoVio == 1) {
                    return syncDravoVioUseCase.syncFirstGoal(dravoVioUid, syncMode, null);
                }
                return syncDravoVioUseCase.syncIfNeeded(syncMode, dravoVioUid);
            }
            default: {
                RitualItemBuilder ritualItemBuilder = (RitualItemBuilder) this.first;
                DateTime dateTime = (DateTime) this.second;
                Ritual ritual = (Ritual) input;
                return ritualItemBuilder.buildRitualItem(ritual, dateTime);
            }
        }
    }
}
