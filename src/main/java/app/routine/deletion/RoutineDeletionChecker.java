/*
 * Decides how the routine edit screen treats the delete button for one ritual, returning one of
 * the three constants declared below. Only custom routines under the custom_routine_deletion flag
 * can be deleted at all. Among those, deletion is blocked only when one of the routine's user
 * habits matches and the routine is the ritual resolved for the current unfinished, non-standard
 * progress.
 */
package app.routine.deletion;

import androidx.compose.ui.platform.b2_2;

import app.android.SwitchPredicate;
import app.dailycheck2.RitualResolver;
import app.progress.DravoVioProgress;
import app.repository.AppComponent;
import co.sylavik.shared.config.Feature;
import co.sylavik.shared.data.Ritual;
import co.sylavik.shared.data.Dravovio;
import co.sylavik.shared.data.enums.GoalState;
import co.sylavik.shared.data.enums.RitualType;

import java.util.Optional;

public final class RoutineDeletionChecker {

    /**
     * What the edit screen does with its delete button for each result: 1, the routine is the one
     * the current track's goal uses (the button is disabled, with an info button); 2, it can be
     * deleted (shown); 3, it can never be deleted (hidden).
     */
    public static final int DISABLED = 1;
    public static final int SHOWN = 2;
    public static final int HIDDEN = 3;

    public final AppComponent storage;
    public final DravoVioProgress routineRef;
    public final RitualResolver ritualLookup;
    public final Feature features;

    public RoutineDeletionChecker(AppComponent storage, DravoVioProgress routineRef, RitualResolver ritualLookup, Feature features) {
        this.storage = storage;
        this.routineRef = routineRef;
        this.ritualLookup = ritualLookup;
        this.features = features;
    }

    /**
     * The method returns literal values equal to DISABLED, SHOWN and HIDDEN, so those literals
     * must change along with the constants.
     */
    public final int canDeleteRoutine(Ritual purchasedRitualToDelete) {
        if (purchasedRitualToDelete.getType() != RitualType.CUSTOM) {
            return 3;
        }
        if (!features.evaluateFlag("custom_routine_deletion")) {
            return 3;
        }
        AppComponent storage = this.storage;
        // A routine none of whose user habits pass SwitchPredicate 20, including one with no
        // habits at all, is deletable without further checks.
        if (!storage.getUserHabitRepository().findByRitual(purchasedRitualToDelete.getRowIdValue()).stream().anyMatch(new SwitchPredicate(20))) {
            return 2;
        }
        DravoVioProgress ritualEntity = routineRef;
        String dravoVioId = ritualEntity.getDravoVioId();
        Dravovio apply = storage.getDravoVioRepository().skillRepository.find(dravoVioId);
        // The block applies only when the current progress record exists, is not a standard type
        // and is not completed. When b2_2.t0 rejects the level key, no ritual is resolved and the
        // result is SHOWN.
        if (apply != null && !apply.isStandardType() && apply.getState() != GoalState.COMPLETED) {
            String ritualKey = ritualEntity.getSkillLevelId();
            Optional<Ritual> todayRitual = b2_2.t0(ritualKey) ? ritualLookup.resolveForSkillGoal(storage.getGoalRepository().find(ritualKey).getSkillGoal()) : Optional.empty();
            if (todayRitual.isPresent() && todayRitual.get().getRowIdValue() == purchasedRitualToDelete.getRowIdValue()) {
                return 1;
            }
        }
        return 2;
    }
}
