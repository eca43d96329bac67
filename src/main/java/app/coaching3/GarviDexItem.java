/*
 * Immutable display item for the GarviDex list, built either from a stored training category or
 * from a category config JSON. Each item pairs a highlighted flag with a sync request that
 * identifies what it tracks.
 */
package app.coaching3;

import co.sylavik.shared.data.SyncRequest;
import co.sylavik.shared.data.TrainingCategory;
import co.sylavik.shared.data.enums.ImageCropType;
import co.sylavik.shared.feature.garvidex.config.data.model.GarviDexCategoryConfigJson;

import assets.AssetPaths;

public final class GarviDexItem {

    public final SyncRequest track;
    public final String title;
    public final String imageUrl;
    public final String bigImageUrl;
    public final String color;
    public final ImageCropType imageCropType;
    public final boolean highlighted;

    /**
     * Image paths are resolved against TrainingCategory through AssetPaths, while the JSON
     * constructor takes its image URLs as given.
     */
    public GarviDexItem(TrainingCategory category, boolean highlighted) {
        this.track = new SyncRequest(
            /* uid = */category.getUid(),
            /* type = */SyncRequest.Type.TRAINING);
        title = category.get(TrainingCategory.name);
        imageUrl = AssetPaths.resolve(TrainingCategory.class, category.get(TrainingCategory.image));
        bigImageUrl = AssetPaths.resolve(TrainingCategory.class, category.get(TrainingCategory.bigImage));
        color = category.get(TrainingCategory.color);
        String imageCropTypeName = category.get(TrainingCategory.imageCropType);
        // A missing crop type name stays null, and a name that matches no ImageCropType constant
        // makes Enum.valueOf throw IllegalArgumentException.
        imageCropType = imageCropTypeName == null ? null : ImageCropType.valueOf(imageCropTypeName);
        this.highlighted = highlighted;
    }

    public GarviDexItem(
            GarviDexCategoryConfigJson json, boolean highlighted) {
        // Every JSON-built item tracks the same fixed uid as a coaching series, while the category
        // form uses the category's own uid.
        this.track = new SyncRequest(
            /* uid = */"garviDexUid",
            /* type = */SyncRequest.Type.COACHING_SERIES);

        title = json.name;
        imageUrl = json.image;
        bigImageUrl = json.bigImage;
        color = json.color;
        imageCropType = json.imageCropType;
        this.highlighted = highlighted;
    }
}
