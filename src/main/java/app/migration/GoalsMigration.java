/*
 * Reads each "currentGoal_" entry of the "Goal" preference store as JSON and skips entries marked
 * dropped. For the rest it writes the start date onto the matching goal level, then builds a stat
 * row for each habit under "achievements" and one action row for each of that habit's done dates.
 * The key minus its prefix is the id for both the SkillLevel lookup and the SkillGoal lookup. Each
 * stat row is passed to the database before its actions are built, because every action copies the
 * stat's current row id. A JSONException ends only the current entry, and steps already taken for
 * that entry are not undone here; any other exception leaves apply.
 */
package app.migration;

import javax.inject.Provider;
import app.repository.GoalRepository;
import app.repository.SkillGoalHabitStatRepository;
import app.repository.SkillGoalRepository;
import app.repository.SkillGoalStatRepository;
import app.storage.StorageProvider;
import app.updates.AppUpdate;

import co.sylavik.shared.Ln;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.joda.time.DateTime;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import co.sylavik.shared.data.SkillGoal;
import co.sylavik.shared.data.SkillGoalHabitAction;
import co.sylavik.shared.data.SkillGoalHabitStat;
import co.sylavik.shared.data.SkillLevel;

public final class GoalsMigration implements AppUpdate {

    public final Provider<GoalRepository> goalRepo;
    public final Provider<SkillGoalRepository> skillGoalRepo;
    public final Provider<SkillGoalHabitStatRepository> goalStatRepo;
    public final Provider<SkillGoalStatRepository> habitStatRepo;
    public final Provider<StorageProvider> prefStore;

    public GoalsMigration(Provider<GoalRepository> goalRepo,
                   Provider<SkillGoalRepository> skillGoalRepo,
                   Provider<SkillGoalHabitStatRepository> goalStatRepo,
                   Provider<SkillGoalStatRepository> habitStatRepo,
                   Provider<StorageProvider> prefStore) {
        this.goalRepo = goalRepo;
        this.skillGoalRepo = skillGoalRepo;
        this.goalStatRepo = goalStatRepo;
        this.habitStatRepo = habitStatRepo;
        this.prefStore = prefStore;
    }

    @Override
    public final void apply() throws Exception {
        // Each provider is resolved once here, so the whole loop uses a single instance of each
        // repository.
        GoalRepository goalRepo = this.goalRepo.get();
        SkillGoalRepository skillGoalRepo = this.skillGoalRepo.get();
        SkillGoalHabitStatRepository goalStatRepo = this.goalStatRepo.get();
        SkillGoalStatRepository habitStatRepo = this.habitStatRepo.get();
        StorageProvider prefStore = this.prefStore.get();

        // Migrate the goals stored in the old "Goal" preferences
        ij0.b_2 simpleISOFormat = ij0.h_2.E;
        // getAll yields every key in the store; keys that are not goals are filtered out by prefix
        // below.
        Map<String, ?> preferenceSet = prefStore.get("Goal").getAll();

        for (Map.Entry<String, ?> preferenceEntry : preferenceSet.entrySet()) {
            try {
                String key = preferenceEntry.getKey();
                // For key "currentGoal_abc" the id becomes "abc". replace strips every occurrence
                // of the prefix text, not only the leading one.
                if (key.startsWith("currentGoal_")) {

                    // The cast assumes a String value; any other type throws ClassCastException,
                    // which the JSONException handler does not catch.
                    String json = (String) preferenceEntry.getValue();
                    JSONObject object = new JSONObject(json);
                    // getBoolean throws JSONException when "isDropped" is missing, so such an
                    // entry is skipped by the catch before anything is written.
                    if (object.getBoolean("isDropped")) {
                        continue;
                    }
                    String skillGoalId = key.replace("currentGoal_", "");

                    // A missing "startDate" throws here, before the goal level is touched.
                    DateTime startDate = new DateTime(simpleISOFormat.b(object.getString("startDate")));

                    SkillLevel skillLevel = goalRepo.findGoal(skillGoalId);
                    skillLevel.setSkillGoalStartDate(startDate);
                    goalRepo.database.J(skillLevel, 0);

                    // An entry without an achievements object keeps only its start-date update.
                    if (!object.has("achievements") || !(object.get("achievements") instanceof JSONObject)) {
                        continue;
                    }
                    JSONObject achievements = object.getJSONObject("achievements");
                    Iterator<String> habitIterator = achievements.keys();
                    while (habitIterator.hasNext()) {
                        String habitId = habitIterator.next();
                        // A habit whose value is not an object, such as an array or a number, is
                        // skipped without ending the entry.
                        if (!achievements.has(habitId) || !(achievements.get(habitId) instanceof JSONObject)) {
                            continue;
                        }
                        JSONObject habitAchievements = achievements.getJSONObject(habitId);
                        // Each of the three fields is optional and stays null when absent. A
                        // streak that is not numeric makes getInt throw, which ends this habit and
                        // every later habit of the same entry.
                        DateTime firstDone = habitAchievements.has("firstDone") ? new DateTime(simpleISOFormat.b(habitAchievements.getString("firstDone"))) : null;
                        DateTime lastDone = habitAchievements.has("lastDone") ? new DateTime(simpleISOFormat.b(habitAchievements.getString("lastDone"))) : null;
                        Integer streak = habitAchievements.has("streak") ? habitAchievements.getInt("streak") : null;

                        SkillGoalHabitStat skillGoalHabitStat = new SkillGoalHabitStat();
                        skillGoalHabitStat.set(SkillGoalHabitStat.habitIdProperty, habitId);
                        skillGoalHabitStat.set(SkillGoalHabitStat.streakProperty, streak);
                        skillGoalHabitStat.setFirstDone(firstDone);
                        skillGoalHabitStat.setLastDone(lastDone);

                        // The lookup is repeated for each habit with the same id, so every stat of
                        // one entry points at the same goal.
                        SkillGoal skillGoal = skillGoalRepo.find(skillGoalId);
                        skillGoalHabitStat.putTransitory("skillgoal", skillGoal);
                        skillGoalHabitStat.set(SkillGoalHabitStat.skillGoalIdProperty, skillGoal.getUid());
                        // This must happen before the actions are built below, because each action
                        // reads skillGoalHabitStat.currentRowId().
                        goalStatRepo.database.J(skillGoalHabitStat, 0);

                        boolean success = true;

                        // Save the habit actions
                        List<SkillGoalHabitAction> statList = new ArrayList<>();

                        // "dones" holds date strings; each one becomes a single action whose date
                        // column holds its epoch millis.
                        if (habitAchievements.has("dones")) {
                            JSONArray dones = habitAchievements.getJSONArray("dones");
                            for (int i = 0; i < dones.length(); i++) {
                                DateTime done = new DateTime(simpleISOFormat.b(dones.getString(i)));
                                SkillGoalHabitAction skillGoalHabitAction = new SkillGoalHabitAction();
                                skillGoalHabitAction.putTransitory("skillGoalHabitStat", skillGoalHabitStat);
                                skillGoalHabitAction.set(SkillGoalHabitAction.skillGoalHabitStatIdColumn, skillGoalHabitStat.currentRowId());
                                skillGoalHabitAction.set(SkillGoalHabitAction.dateColumn, done.getMillis());
                                statList.add(skillGoalHabitAction);
                            }
                        }

                        if (!statList.isEmpty()) {
                            // Stop saving after the first failure
                            for (SkillGoalHabitAction action : statList) {
                                // Because && short-circuits, once success is false the call is
                                // skipped. With three actions where the second returns false, the
                                // third is never passed to J.
                                success = success && habitStatRepo.database.J(action, 0);
                            }
                        }
                    }
                }
            } catch (JSONException e) {
                // The loop then moves on to the next preference entry.
                Ln.e("VersionUpdate8", e, "goals migration form shared pref error");
            }
        }
    }
}
