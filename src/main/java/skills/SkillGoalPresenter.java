package skills;

import app.dailycheck2.UserSettingsHolder;
import app.repository.ChallengeRepository;
import app.repository.RitualRepository;
import app.today.sections.TodayDependencies;

import remoteconfig.RemoteConfig;

import skill.SkillLevelPresenterBase;

/**
 * The skill goal screen's presenter (app.injection.ActivityComponentImpl binds it as
 * skillGoalPresenterProvider). app.inappmessage.UseCaseTask's default case reads whether a goal
 * may be skipped from it: the "skip_goal" switch, the current track and its skip count against
 * the maximum. Its loaded skill level is the base's data (OnboardingContinuation 8 reads the
 * level's goal from it).
 */
public class SkillGoalPresenter extends SkillLevelPresenterBase {
    public RemoteConfig remoteConfig;
    /** Knows the current skill track's id. */
    public RitualRepository dravoVioStorage;
    public ChallengeRepository dravovioRepository;
    /** Holds the skip count per track under "skill_level_skip_count_<track id>". */
    public UserSettingsHolder userSettings;
    /** How many goals of one track may be skipped; set by whoever builds the presenter. */
    public int maxSkipCount;
    /** Tells whether all of a goal's habits are done (today2.TaskCallable 2); set by whoever builds the presenter. */
    public TodayDependencies goalSource;
    /** The skill goal screen the presenter shows to; set when the screen attaches. */
    public skillgoal.SkillGoalView view;

    public int getMaxSkipCount() {
        return maxSkipCount;
    }
}
