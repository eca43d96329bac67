/*
 * Function that refreshes one Training through the sync task's training repository, using its
 * forceUpdate flag, and on success chains DispatchTask with the task and that training; it returns
 * the refresh task.
 */
package app.training2;

import app.content4.DispatchTask;

import co.sylavik.shared.data.Training;

import java.util.function.Function;

public final class TrainingUpdateFunction implements Function {
    public final boolean forceUpdate;
    public final TrainingSyncTask task;

    public TrainingUpdateFunction(TrainingSyncTask task, boolean z) {
        this.task = task;
        this.forceUpdate = z;
    }

    @Override
    public final Object apply(Object obj) {
        Training training = (Training) obj;
        return this.task.trainingRepository.refresh(training, this.forceUpdate).onSuccess(new DispatchTask(21, this.task, training));
    }
}
