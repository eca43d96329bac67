package app.ui.adapter;

/**
 * A post's attachment as its row shows it; a tap opens its url.
 */
public final class PostAttachmentViewModel {
    public final String url;

    public PostAttachmentViewModel(String url) {
        this.url = url;
    }
}
