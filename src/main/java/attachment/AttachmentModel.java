package attachment;

/**
 * What is attached to a post being created (a link's preview: its image, heading, description and
 * the label of its action), handed with the post's text and photo from the composer through the
 * create-post use case to the upload. The composer's attachment card shows it through
 * AttachmentViewModel.
 */
public final class AttachmentModel {
    public final String imageUrl;
    public final String heading;
    public final String description;
    public final String actionText;

    public AttachmentModel(String imageUrl, String heading, String description, String actionText) {
        this.imageUrl = imageUrl;
        this.heading = heading;
        this.description = description;
        this.actionText = actionText;
    }
}
