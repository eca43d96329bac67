package imagecrop;

import android.net.Uri;
import presenter.ScreenNamed;

/** The image crop screen; told where the cropped image was saved. */
public interface ImageCropView extends ScreenNamed {
    void onImageSaved(Uri imageUri);
}
