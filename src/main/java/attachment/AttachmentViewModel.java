package attachment;

/**
 * The composer's attachment card (PostAttachmentView) state for one attachment: the texts it shows,
 * and the attachment itself, which the composer sends with the post.
 */
public final class AttachmentViewModel {
    public final AttachmentModel attachmentModel;

    public AttachmentViewModel(AttachmentModel attachmentModel) {
        this.attachmentModel = attachmentModel;
    }

    public String getImageUrl() {
        return attachmentModel.imageUrl;
    }

    public String getHeading() {
        return attachmentModel.heading;
    }

    public String getDescription() {
        return attachmentModel.description;
    }

    public String getActionText() {
        return attachmentModel.actionText;
    }
}
