/*
 * Fetches training steps from the content API and maps each remote step onto a local TrainingStep
 * model. The fetch covers a whole series, optionally only recent steps, or the steps of one
 * training. Mapping fills a new or existing model, marks the image and sound files as cached, and
 * stores their file names.
 */
package co.sylavik.shared.data.source.remote;

import androidx.compose.ui.platform.b2_2;

import callbacks.StepsContinuation;
import app.clicks.TaskContinuation;
import app.task.Task2;

import co.sylavik.shared.data.TrainingStep;
import co.sylavik.shared.data.source.remote.entities.RemoteTrainingStep;

import mapping.BaseRemoteMapper;
import app.content.sync.ContentRemoteApi;

import org.joda.time.DateTime;

public final class TrainingStepApiMapper extends BaseRemoteMapper<TrainingStep, RemoteTrainingStep> {

    public final ContentRemoteApi remoteApi;

    public TrainingStepApiMapper(ContentRemoteApi remoteApi) {
        super(5);
        this.remoteApi = remoteApi;
    }

    /**
     * An updatedAfter of -1 fetches every step of the series; any other value asks from
     * updatedAfter + 1.
     */
    public final Task2 fetchTrainingSteps(long updatedAfter, String trainingId, String seriesId) {
        if (b2_2.v0(trainingId)) {
            return (updatedAfter != -1L ?
                    remoteApi.getTrainingSteps(seriesId, updatedAfter + 1L)
                    : remoteApi.getTrainingSteps(seriesId)).continueWith(new TaskContinuation(this, 18));
        }
        // When a training id is chosen, only that training's steps are fetched, through a
        // StepsContinuation.
        return remoteApi.getTrainingStepsByTraining(seriesId, trainingId).continueWith(new StepsContinuation(this, 16));
    }

    @Override
    public final TrainingStep mapToObject(TrainingStep model, RemoteTrainingStep json) {

        // uid and createdAt are set only for a new model, so an existing row keeps both.
        if (model == null) {
            model = new TrainingStep();
            model.set(TrainingStep.uidColumn, json.getObjectId());

            Long createdAt = new DateTime(json.getCreatedAt()).getMillis();
            model.set(TrainingStep.createdAtColumn, createdAt);
        }

        Long updatedAt = new DateTime(json.getUpdatedAt()).getMillis();
        model.set(TrainingStep.updatedAtColumn, updatedAt);

        model.set(TrainingStep.positionColumn, json.getPosition());
        model.set(TrainingStep.textColumn, json.getText());
        model.set(TrainingStep.longDescriptionColumn, json.getLongDescription());
        // The remote duration is multiplied by 1000 before storing; for example, 30 is stored as
        // 30000.
        Long duration = json.getDuration() * 1000L;
        model.set(TrainingStep.durationColumn, duration);
        model.set(TrainingStep.isStepColumn, json.isStep());
        model.set(TrainingStep.isFullScreenColumn, json.isFullScreen());
        model.set(TrainingStep.isTextWhiteColumn, json.isTextWhite());
        model.set(TrainingStep.ttsColumn, json.getTts());
        // The training id from the remote record links the step to its Training.
        model.set(TrainingStep.trainingUidColumn, json.getTrainingId());

        remoteApi.markFileCached(json.getImageFile(), folderFor(TrainingStep.class));
        remoteApi.markFileCached(json.getSoundFile(), folderFor(TrainingStep.class));

        String imageFileName = fileNameOf(json.getImageFile());
        model.set(TrainingStep.imageColumn, imageFileName);

        String soundFileName = fileNameOf(json.getSoundFile());
        model.set(TrainingStep.soundColumn, soundFileName);
        return model;
    }

}
