// Stand-in for CameraX's ImageProxy (one camera image) under the shipped build's name: the
// platform image it wraps (null when it wraps none) and its info.
package imaging;

import android.media.Image;

public interface ImageProxy extends AutoCloseable {
    Image getImage();

    ImageInfo getImageInfo();

    @Override
    void close();
}
