package app.scene;

import app.storage2.FileStorage;

import image.ImageSaveable;

/**
 * Names and finds the images generated for congrat scenes; they are kept in the
 * "generated_images" folder of the file storage under their saving name.
 */
public final class SceneImageFileNameProvider {
    public static final String DIRECTORY = "generated_images";

    public final FileStorage fileStorage;

    public SceneImageFileNameProvider(FileStorage fileStorage) {
        this.fileStorage = fileStorage;
    }

    /** The file name a generated image is saved under. */
    public static String getFileName(ImageSaveable saveable) {
        return saveable.getImageNameForSaving();
    }

    /** The path of the generated image saved under that name. */
    public String getFileName(String imageName) {
        return fileStorage.resolvePathIn(DIRECTORY, imageName);
    }

    public String getFilePath(String imageName) {
        return getFileName(imageName);
    }
}
