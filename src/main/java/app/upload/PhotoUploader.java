package app.upload;

/**
 * The create-post use case's uploader: its uploadService sends the post, with its photo when it
 * has one.
 */
public final class PhotoUploader {
    public final PostUploader uploadService;

    public PhotoUploader(PostUploader uploadService) {
        this.uploadService = uploadService;
    }
}
