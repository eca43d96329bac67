package co.sylavik.shared.feature.garvidex.config.data.model;

import validation.Preconditions;

import co.sylavik.shared.data.enums.ImageCropType;
import co.sylavik.shared.data.Validatable;


public class GarviDexCategoryConfigJson implements Validatable {
    public String name;
    public int position;
    public String image;
    public ImageCropType imageCropType;
    public String bigImage;
    public String color;

    /**
     * Every string field must be non-null, but empty strings pass. position is not checked, so any
     * int, negative included, is accepted. color must also pass Preconditions.isColor.
     */
    @Override
    public void validate() throws RuntimeException {
        Preconditions.checkNotNull(name, "name should not be null");
        Preconditions.checkNotNull(image, "image should not be null");
        Preconditions.checkNotNull(imageCropType, "imageCropType should not be null");
        Preconditions.checkNotNull(bigImage, "bigImage should not be null");
        Preconditions.checkNotNull(color, "color should not be null");
        Preconditions.checkArgument(Preconditions.isColor(color));
    }
}
