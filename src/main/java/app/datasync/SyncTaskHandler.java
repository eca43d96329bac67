/*
 * Reacts to a changed skill goal by running background work for the goal's ritual type, followed
 * by a continuation. Both steps run off the calling thread. The constructor takes the ritual, user
 * habit and item repositories from the AppComponent and keeps the given Feature for later use.
 */
package app.datasync;

import co.sylavik.shared.config.Feature;
import co.sylavik.shared.data.Ritual;
import co.sylavik.shared.data.SkillGoal;
import co.sylavik.shared.data.enums.RitualType;

import java.util.ArrayList;

import app.jobs.JobCallable;

import app.task.Task;

import app.async.TaskContinuation;

import app.repository.AppComponent;
import app.repository.ItemRepository;
import app.repository.RitualRepository;
import app.repository.UserHabitRepository;

public final class SyncTaskHandler extends DataChangeHandler {
    public final RitualRepository contentRepository;
    public final Feature feature;
    public Ritual pendingSync;
    public ArrayList pendingItems;
    public final UserHabitRepository progressRepository;
    public final ItemRepository settingsRepository;

    public SyncTaskHandler(AppComponent appComponent, Feature feature) {
        this.contentRepository = appComponent.getRitualRepository();
        this.progressRepository = appComponent.getUserHabitRepository();
        this.settingsRepository = appComponent.getItemRepository();
        this.feature = feature;
    }

    @Override // app.datasync.DataChangeHandler
    public final void handleItem(SkillGoal skillGoal) {
        // CUSTOM goals stop here, so no job or continuation is scheduled for them.
        RitualType type = skillGoal.getRitualType();
        if (type == RitualType.CUSTOM) {
            return;
        }
        // The job receives this handler, the ritual type and the goal. The continuation receives
        // the handler and the goal, and runs on Task.BACKGROUND_EXECUTOR once the job completes.
        JobCallable action = new JobCallable(4, this, type, skillGoal);
        Task.callInBackground(action).continueWith(new TaskContinuation(17, this, skillGoal), Task.BACKGROUND_EXECUTOR, null);
    }
}
