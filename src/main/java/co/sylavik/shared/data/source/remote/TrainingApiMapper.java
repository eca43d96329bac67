/*
 * Fetches training records from the content API and maps each remote record onto a local Training
 * model. fetchTrainings picks a query: all trainings of a series, optionally only recent ones, or
 * a single training. mapToObject fills a new or existing model and marks its three files as cached
 * in the Training folder. It also logs an error when the image cannot be found, and it stores each
 * file's name on the model.
 */
package co.sylavik.shared.data.source.remote;

import androidx.compose.ui.platform.b2_2;

import app.task.Task2;

import validation.Preconditions;
import platform.PlatformServices;
import repository.PlatformAssetResolver;

import app.android.ResultHandler;
import app.clicks.TaskContinuation;

import co.sylavik.shared.Ln;
import co.sylavik.shared.data.Training;
import co.sylavik.shared.data.source.remote.entities.RemoteTraining;

import mapping.BaseRemoteMapper;
import app.content.sync.ContentRemoteApi;
import app.features.FeatureFlags;

import org.joda.time.DateTime;

public final class TrainingApiMapper extends BaseRemoteMapper<Training, RemoteTraining> {


    public final ContentRemoteApi remoteApi;
    public final FeatureFlags featureToggles;

    public TrainingApiMapper(ContentRemoteApi remoteApi,
                             FeatureFlags featureToggles) {
        super(5);
        this.remoteApi = remoteApi;
        this.featureToggles = featureToggles;
    }

    /**
     * An updatedAfter of -1 asks for the whole series. Any other value asks from updatedAfter + 1,
     * so a record stamped exactly at updatedAfter is not fetched again; for example, 1000 requests
     * from 1001.
     */
    public final Task2 fetchTrainings(long updatedAfter, String trainingId, String seriesId) {
        // The series-wide query is used when b2_2.v0 holds for trainingId; otherwise the one
        // training is fetched below.
        if (b2_2.v0(trainingId)) {
            return (updatedAfter != -1L ?
                    remoteApi.getTrainings(seriesId, updatedAfter + 1L)
                    : remoteApi.getTrainings(seriesId)).continueWith(new TaskContinuation(this, 16));
        }

        // The single-training query needs both the series id and the training id.
        return remoteApi.getTraining(seriesId, trainingId).continueWith(new ResultHandler(3));
    }

    @Override
    public final Training mapToObject(Training model, RemoteTraining json) {

        // A null model means the record is new. Only then are uid and createdAt set, so an
        // existing row keeps its id and creation time.
        if (model == null) {
            model = new Training();
            model.set(Training.uid, json.getObjectId());

            Long createdAt = new DateTime(json.getCreatedAt()).getMillis();
            model.set(Training.createdAt, createdAt);

            // lastSeenAt is cleared only on a new model, and only while the "training" flag is
            // enabled.
            if (featureToggles.isEnabled("training")) {
                model.set(Training.lastSeenAt, null);
            }
        }

        // updatedAt is rewritten on every mapping, converted from the remote timestamp to epoch
        // milliseconds through Joda DateTime.
        Long updatedAt = new DateTime(json.getUpdatedAt()).getMillis();
        model.set(Training.updatedAt, updatedAt);

        model.set(Training.position, json.getPosition());
        model.set(Training.name, json.getName());
        model.set(Training.subtitle, json.getSubtitle());
        model.set(Training.color, json.getColor());
        model.set(Training.placeholderColor, json.getPlaceholderColor());
        model.set(Training.soundTrackLoop, json.isSoundTrackLoop());
        model.set(Training.isAvailableOffline, json.isAvailableOffline());
        model.set(Training.habitIds, b2_2.D0(",", json.getHabitIds()));
        model.set(Training.isPremium, json.isPremium());
        model.set(Training.trainingStepCount, json.getTrainingStepCount());
        model.set(Training.allowSkip, json.isAllowSkip());

        // All three files are marked cached in the folder for Training before their names are
        // stored below.
        remoteApi.markFileCached(json.getBigImageFile(), folderFor(Training.class));
        remoteApi.markFileCached(json.getSoundTrackFile(), folderFor(Training.class));
        remoteApi.markFileCached(json.getImageFile(), folderFor(Training.class));

        // the image counts as missing when it has no url or its resolved asset does not exist
        boolean imageMissing;
        if (json.getImageFile() != null && json.getImageFile().getUrl() != null) {
            String url = json.getImageFile().getUrl();
            boolean imageResolved;
            if (url == null) {
                imageResolved = false;
            } else {
                // The platform asset resolver must already be registered in PlatformServices; if
                // it is not, this check fails with the message given here.
                Preconditions.checkNotNull(PlatformServices.assetResolver, "Platform Asset resolver must be provided to the init() function");
                PlatformAssetResolver assetResolver = (PlatformAssetResolver) PlatformServices.assetResolver;
                String assetPath = assetResolver.resolvePath(Training.class, url);
                // The image counts as present only if the resolved asset path exists in the
                // resolver's storage.
                imageResolved = assetResolver.storage.exists2(assetPath);
            }
            if (imageResolved) {
                imageMissing = false;
            } else {
                imageMissing = true;
            }
        } else {
            imageMissing = true;
        }

        // A missing image is only logged; mapping goes on and the image name is still stored
        // below.
        Ln.ifTrue(imageMissing)
                .e("TrainingApi", "Training image is Null or Empty id:" + json.getObjectId() + " url+"
                        + (json.getImageFile() != null ? json.getImageFile().getUrl() : null));

        String bigImageFileName = fileNameOf(json.getBigImageFile());
        model.set(Training.bigImage, bigImageFileName);

        String soundTrackFileName = fileNameOf(json.getSoundTrackFile());
        model.set(Training.soundTrack, soundTrackFileName);

        String imageFileName = fileNameOf(json.getImageFile());
        model.set(Training.image, imageFileName);

        return model;
    }

}
