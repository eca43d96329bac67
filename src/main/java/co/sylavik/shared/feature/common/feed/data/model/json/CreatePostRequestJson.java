package co.sylavik.shared.feature.common.feed.data.model.json;

/**
 * The body of a request to create a post: its author, text, photo (when one was uploaded), what it
 * links to (none from the post composer) and whether it is public.
 */
public class CreatePostRequestJson {
    private String userId;
    private String text;
    private CreatePostPhotoRequestJson photo;
    private AttachmentJson attachment;
    private boolean isPublic;

    public static CreatePostRequestJson create(String userId, String text, CreatePostPhotoRequestJson photo,
                                               AttachmentJson attachment, boolean isPublic) {
        CreatePostRequestJson json = new CreatePostRequestJson();
        json.userId = userId;
        json.text = text;
        json.photo = photo;
        json.attachment = attachment;
        json.isPublic = isPublic;
        return json;
    }
}
