package app.camera.impl;

import app.ui.aspectratio.ExifAttributes;

/**
 * The information of one captured image, which it can write into the image's EXIF attributes.
 */
public interface CapturedImageInfo {
    void applyTo(ExifAttributes.Builder exifData);
}
