/*
 * Decides whether the training goal now in progress for the stored download source fits a ritual.
 * It reads the ritual's habits from the habit repository and looks up the in-progress level by the
 * preference's value. It returns that level's goal only when all of the goal's habit ids appear
 * among the ritual's habit uids.
 */
package app.dailycheck2;

import co.sylavik.shared.data.Ritual;
import co.sylavik.shared.data.SkillGoal;
import co.sylavik.shared.data.SkillLevel;
import co.sylavik.shared.data.UserHabit;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Optional;

import app.storage.StringPreference;

import app.repository.GoalRepository;
import app.repository.UserHabitRepository;

public final class UserContentAvailabilityChecker {
    public final UserHabitRepository userContentApi;
    public final GoalRepository trainingStore;
    public final StringPreference downloadSource;

    public UserContentAvailabilityChecker(UserHabitRepository userContentApi, GoalRepository trainingStore, StringPreference trainingDownloadSource) {
        this.userContentApi = userContentApi;
        this.trainingStore = trainingStore;
        this.downloadSource = trainingDownloadSource;
    }

    public final Optional<SkillGoal> findCompletedDownload(Ritual ritual) {
        boolean allContained;
        // Collects the uid of each habit linked to the ritual, found by its row id; duplicate uids
        // are kept and do not change the containment test below.
        List<UserHabit> findAllByRitual = this.userContentApi.findAllByRitual(ritual.getRowIdValue());
        ArrayList arrayList = new ArrayList();
        for (UserHabit userHabit : findAllByRitual) {
            arrayList.add(userHabit.getHabit().getUid());
        }
        // The preference value is read on each call, so a changed download source is used without
        // building a new checker.
        SkillLevel findInProgress = this.trainingStore.findInProgress(this.downloadSource.getValue());
        SkillGoal skillGoal;
        if (findInProgress != null) {
            skillGoal = findInProgress.getSkillGoal();
            // Present only when every habit of the goal belongs to the ritual
            Iterator<String> it = skillGoal.getHabitIds().iterator();
            // A goal with no habit ids leaves on the first check with allContained true, so it is
            // returned even for a ritual with no habits. Example: goal ids [a, b] with ritual uids
            // [b, c, a] gives present; with uids [a] only, b is missing and the result is empty.
            while (true) {
                if (!it.hasNext()) {
                    allContained = true;
                    break;
                } else if (!arrayList.contains(it.next())) {
                    allContained = false;
                    break;
                }
            }
        } else {
            // With no level in progress there is nothing to check, so the empty branch is taken.
            skillGoal = null;
            allContained = false;
        }
        if (allContained) {
            return Optional.of(skillGoal);
        }
        return Optional.empty();
    }
}
