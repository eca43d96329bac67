package attachment;

/**
 * What is attached to a post being created, handed with the post's text and photo from the
 * composer through the create-post use case to the upload. Nothing reads its content on the way.
 */
public final class AttachmentModel {
    public AttachmentModel() {
    }
}
