package app.skill3;

import app.task.Task;

public abstract class SkillLevelPresenter extends BasePresenter<SkillLevelScreen> {

    /** Resolves a time-based skill level's skill (RitualCallbackDispatcher 14). */
    public final SkillGoalResolver goalResolver = new SkillGoalResolver();

    public abstract Task<Void> load();

    public abstract Task<Void> loadGoal(String goalId);

    public abstract void retry();

    public abstract Task<Void> start(EntryPoint entrypoint);

    public abstract void onContentSeen();

    public abstract void onCompleteClicked();

    public abstract void onContentAction();

    public abstract void onAudioCompleted();

    public abstract void onGoalAccepted(EntryPoint entryPoint);

    protected SkillLevelPresenter() {
        // Every collaborator is null, so base-class fields cannot be used through this
        // constructor.
        super(null, null, null, null, null, null, null, null, null, null, null);
    }

}
