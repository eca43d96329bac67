package createpost;

import app.post.CreatePostInputModel;
import presenter.BasePresenter;

/**
 * The create-post screen's presenter as CreatePostFragment drives it: the composer's start, its
 * text, the attachment, link detection and posting.
 */
public abstract class BaseCreatePostPresenter extends BasePresenter<CreatePostView> {
    public abstract void onPostSubmitted(String image, boolean shouldAttachUserPhoto);

    public abstract void onTextChanged(String text);

    /** The composer's text as the text collector hands it on; the same as onTextChanged. */
    public final void onPostTextChanged(String text) {
        onTextChanged(text);
    }

    public abstract void onFeedPostClicked(CreatePostInputModel postInput, String source);

    public abstract void onAttach();

    public abstract void onComposerOpened(String circleId, boolean isFromDeepLink);

    public abstract void resumeDynamicLinkDetection();

    public abstract void pauseDynamicLinkDetection();

    public abstract void onAttachmentRemoved();

    public abstract void onCloseRequested();
}
