/*
 * One Callable carries four unrelated background jobs, and kind picks which one runs. Kind 0 loads
 * an HTML template and fills its {{NAME}}, {{DATE}} and {{ACCEPT}} placeholders. Kind 1 syncs the
 * goals that a predicate accepts. Kind 2 looks up a challenge's first skill and writes that
 * skill's goal and the challenge into two captures. Any other kind fills dashboard captures with
 * dates and per-day statuses. Kinds 2 and up return null and hand their results back only through
 * the Capture arguments.
 */
package app.skilllevel.content;

import app.camera.impl.Strings;

import androidx.compose.ui.platform.b2_2;

import app.skill3.DashboardPresenterBase;
import app.skill3.SkillLevelPresenterData;
import app.repository.SkillGoalHabitStatRepository;
import app.functional.GarviDexModel;
import app.dravovio.sync.DravoVioLoader;
import app.task.Capture;
import app.util.AppFileReader;
import challenge.presenter.ChallengeSyncPresenter;

import co.sylavik.app.ui.screen.skilllevel.content.ContentAudioFragment;
import co.sylavik.shared.Ln;
import co.sylavik.shared.data.Skill;
import co.sylavik.shared.data.SkillGoal;
import co.sylavik.shared.data.SkillLevel;
import co.sylavik.shared.data.source.remote.ApiException;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import app.sync.SyncMode;
import app.time.AppDateTime;
import app.time.Clock2;

public final class ContentLoadTask implements Callable {
    /**
     * The four slots are untyped, and each kind casts them to different classes. A caller must
     * pass them in the order its case expects, or call() throws ClassCastException.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    // Selects which of the bundled tasks call() runs.
    public final int kind;

    public ContentLoadTask(Object first, Object second, Object third, Object fourth, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public final Object call() throws ApiException {
        int kind = this.kind;
        Object fourth = this.fourth;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        // Only 0, 1 and 2 have their own cases, and every other value runs the default dashboard
        // job.
        switch (kind) {
            case 0: {
                ContentAudioFragment fragment = (ContentAudioFragment) first;
                String templateName = (String) second;
                String lastDate = (String) third;
                String text = (String) fourth;
                int i = ContentAudioFragment.HEADER_OFFSET;
                String template = null;
                // On failure, null is returned, so a partly filled template is never handed back.
                try {
                    // The whole text of the template named by templateName is read before any
                    // substitution starts.
                    template = AppFileReader.toResult(AppFileReader.openInputStream(fragment.getActivity(),
                            templateName));
                    // String.replace swaps every occurrence, so "{{DATE}} to {{DATE}}" with
                    // lastDate "d" becomes "d to d". A null display name makes replace throw
                    // NullPointerException, which the catch below turns into a null result.
                    template = template.replace("{{NAME}}", fragment.repository.getDisplayName()).replace("{{DATE}}", lastDate);
                    // {{ACCEPT}} is filled last, so a {{NAME}} or {{DATE}} inside the accept text
                    // stays literal.
                    template = template.replace("{{ACCEPT}}", text);
                } catch (Exception e) {
                    Ln.e("ContentAudioFragment", e, Strings.concat("Failed rendering html: ", templateName));
                    template = null;
                }
                return template;
            }
            case 1: {
                DravoVioLoader loader = (DravoVioLoader) first;
                List goals = (List) second;
                Predicate predicate = (Predicate) third;
                SyncMode mode = (SyncMode) fourth;
                // Only goals the predicate accepts are passed on, and an empty filtered list is
                // still handed to sync.
                loader.dravoVioMapper.sync((List) goals.stream()
                        .filter(predicate)
                        .collect(Collectors.toList()), mode, null);
                // The result is a fixed singleton and not an outcome of the sync.
                return GarviDexModel.INSTANCE;
            }
            case 2: {
                ChallengeSyncPresenter presenter = (ChallengeSyncPresenter) first;
                String challengeUid = (String) second;
                Capture rewardCapture = (Capture) third;
                Capture challengeCapture = (Capture) fourth;
                List<Skill> skills = presenter.progressStore.listBySkill(challengeUid);
                // skills.get(0) below needs at least one skill, because an empty list would make
                // it throw IndexOutOfBoundsException.
                b2_2.K(skills.size() != 0,
                        "No skills for Challenge with UID " + challengeUid);
                // When the challenge has several skills, only the first one's uid is used.
                String skillUid = skills.get(0)
                        .getUid();

                // Results go out through the two captures, and call() returns null.
                // The skill's goal level holds the challenge's skill goal.
                rewardCapture.setValue(presenter.rewardStore.findGoalByName(skillUid).getSkillGoal());
                challengeCapture.setValue(presenter.challengeStore.find(challengeUid));
                return null;
            }
            default: {
                DashboardPresenterBase ritual = (DashboardPresenterBase) first;
                Capture dateCapture = (Capture) second;
                Capture lastCaptured = (Capture) third;
                Capture streakCapture = (Capture) fourth;
                AppDateTime.init();
                dateCapture.setValue(AppDateTime.now(Clock2.current()));
                // getData() must hold a SkillLevelPresenterData here, or the cast throws
                // ClassCastException.
                SkillLevelPresenterData data = (SkillLevelPresenterData) ritual.getData();
                SkillLevel skillLevel = data.skillLevel;

                SkillGoal skillGoal = skillLevel.getSkillGoal();
                SkillGoalHabitStatRepository stats = ritual.habitStats;
                // lastCaptured is set before the state branch, so it is filled for every state.
                lastCaptured.setValue(stats.getLastCompletedDate(skillGoal));
                List stateList;
                // dateCapture already holds the current time. For every state except UNLOCKED and
                // LOCKED it is overwritten with the streak start date, and the day statuses come
                // from the habit stats.
                if (skillLevel.getState() != co.sylavik.shared.data.enums.GoalState.UNLOCKED
                        && skillLevel.getState() != co.sylavik.shared.data.enums.GoalState.LOCKED) {
                    dateCapture.setValue(stats.getStreakStartDate(skillGoal));
                    stateList = stats.getDayStatuses(skillGoal);
                } else {
                    stateList = new ArrayList();
                    // UNLOCKED and LOCKED levels get a placeholder list with one NONE per unit of
                    // the goal value. A value of 5 gives five NONE entries, and 0 or a negative
                    // value gives an empty list.
                    for (int i2 = 0; i2 < skillGoal.getValue().intValue(); i2++) {
                        stateList.add(co.sylavik.shared.data.enums.ItemKind.NONE);
                    }
                }

                streakCapture.setValue(stateList);
                return null;
            }
        }
    }
}
