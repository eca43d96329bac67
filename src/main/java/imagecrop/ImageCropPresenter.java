package imagecrop;

import android.graphics.Bitmap;

/**
 * The image crop screen's presenter. Its callers read only the format the cropped image is saved
 * in, so that is all it holds yet.
 */
public final class ImageCropPresenter {
    public static final Bitmap.CompressFormat COMPRESS_FORMAT = Bitmap.CompressFormat.JPEG;
}
