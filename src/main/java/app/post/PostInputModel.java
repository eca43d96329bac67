package app.post;

import attachment.AttachmentModel;

/**
 * What the create-post flow reads from the composer's input: the text, the photo path, the
 * attachment and the broadcast choice (CreatePostInputModel holds them).
 */
public abstract class PostInputModel {
    public abstract AttachmentModel getAttachmentModel();

    public abstract boolean isBroadcastOn();

    public abstract String getPhotoFilePathUri();

    public abstract String getTextToPost();
}
