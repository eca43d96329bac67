package image;

/** Something that renders to an image which can be saved under a file name. */
public interface ImageSaveable {

    /** The file name the generated image is saved under; empty or null when it is not saved. */
    String getImageNameForSaving();
}
