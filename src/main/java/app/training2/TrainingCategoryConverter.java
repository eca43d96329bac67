/*
 * Merges a remote training category into a local TrainingCategory record during content sync,
 * creating the record when none exists yet. Identity and creation time are written only on
 * creation. Every later merge overwrites update time, position, name, colour, id lists, crop type
 * and both image references from the remote entry.
 */
package app.training2;

import androidx.compose.ui.platform.b2_2;

import app.content.sync.ContentRemoteApi;

import app.content.sync.RemoteEntry;

import app.repository.StatsStore;

import app.repository.Syncable;

import app.storage2.FileStorage;

import app.sync.ContentUpdater;

import co.sylavik.shared.data.TrainingCategory;

import co.sylavik.shared.data.enums.ImageCropType;

import co.sylavik.shared.data.source.remote.entities.RemoteTrainingCategory;

import org.joda.time.DateTime;

public final class TrainingCategoryConverter extends ContentUpdater<RemoteTrainingCategory, TrainingCategory> {
    public TrainingCategoryConverter(StatsStore statsStore, FileStorage fileStorage, ContentRemoteApi contentRemoteApi) {
        super(statsStore, fileStorage, contentRemoteApi);
    }

    @Override
    public final Syncable mergeEntity(Syncable syncable, RemoteEntry remoteEntry) {
        TrainingCategory trainingCategory;
        RemoteTrainingCategory remoteTrainingCategory = (RemoteTrainingCategory) remoteEntry;
        TrainingCategory trainingCategory2 = (TrainingCategory) syncable;
        // With no local record a new one is made, so uid and createdAt are taken from the remote
        // entry once and are never rewritten by later merges.
        if (trainingCategory2 == null) {
            trainingCategory = new TrainingCategory();
            trainingCategory.set(TrainingCategory.uid, remoteTrainingCategory.getObjectId());
            trainingCategory.set(TrainingCategory.createdAt, new DateTime(remoteTrainingCategory.getCreatedAt()).getMillis());
        } else {
            trainingCategory = trainingCategory2;
        }
        // Remote timestamps are converted through Joda DateTime to epoch milliseconds before being
        // stored.
        trainingCategory.set(TrainingCategory.updatedAt, new DateTime(remoteTrainingCategory.getUpdatedAt()).getMillis());
        trainingCategory.set(TrainingCategory.position, remoteTrainingCategory.getPosition());
        trainingCategory.set(TrainingCategory.name, remoteTrainingCategory.getName());
        trainingCategory.set(TrainingCategory.color, remoteTrainingCategory.getColor());
        // Habit and training id lists are each passed through b2_2.D0 with a comma separator, and
        // the result is stored.
        trainingCategory.set(TrainingCategory.habitIds, b2_2.D0(",", remoteTrainingCategory.getHabitIds()));
        trainingCategory.set(TrainingCategory.trainingIds, b2_2.D0(",", remoteTrainingCategory.getTrainingIds()));
        // Enum.valueOf throws IllegalArgumentException for a name that is not an ImageCropType
        // constant, so a missing or unexpected crop type from the server is stored as null.
        ImageCropType imageCropType;
        try {
            imageCropType = Enum.valueOf(ImageCropType.class, remoteTrainingCategory.getImageCropType());
        } catch (IllegalArgumentException | NullPointerException e) {
            imageCropType = null;
        }
        // The crop type is stored as the constant's name, or as null when parsing failed above.
        String name = imageCropType == null ? null : imageCropType.name();
        trainingCategory.set(TrainingCategory.imageCropType, name);
        // Both image fields hold whatever ContentUpdater.toFileUrl returns for the remote file
        // entries.
        trainingCategory.set(TrainingCategory.image, ContentUpdater.toFileUrl(remoteTrainingCategory.getImageFile()));
        trainingCategory.set(TrainingCategory.bigImage, ContentUpdater.toFileUrl(remoteTrainingCategory.getBigImageFile()));
        return trainingCategory;
    }
}
