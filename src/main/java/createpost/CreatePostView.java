package createpost;

import co.sylavik.shared.data.inappmessage.InAppMessage;

import java.util.List;

import presenter.ScreenNamed;

/**
 * The create-post screen as its presenter drives it (CreatePostFragment implements it): the
 * composer's text, hint and limits, the attachment, the loading state, the join prompts and the
 * end of posting.
 */
public interface CreatePostView extends ScreenNamed {
    void showInputText(String filePath);

    /**
     * The post type chosen before the text is shown (camera.impl.ActionDispatcher 21); the
     * composer CreatePostFragment has no type picker (its showTags shows nothing), so nothing more
     * is shown for it.
     */
    default void setPostType(PostTypeSelection selection) {
    }

    void showTextLimit(int minLength);

    void showCircleName(String postId);

    void showFeedError(String str);

    void hideProgress2();

    void showUnfurlPreview();

    void showJoinPrompt();

    void setPostButtonEnabled(boolean isBroadcastAllowed);

    void show(String accentColor);

    void showPostTypes(AttachmentState postAttachmentState);

    void openLink(String urlToRemove);

    void showHint(String editHint);

    void showDynamicLink(String filePath);

    void showInAppMessage(InAppMessage inAppMessage);

    void showTitle(String str);

    void showTags(List<?> postTypes);

    void dismissView();

    void showLoading();

    void hideLoading();

    void showCircleJoinDialog(String postIdToScroll, boolean openCircleTab);

    void showPostSuccess();

    void finishScreen();
}
