/*
 * Feed step that resolves each post's attachment through DeeplinkAttachmentResolver and returns
 * copies rebuilt by PledgeMapper.withAttachment, in input order.
 */
package app.wiring3;

import co.sylavik.shared.Ln;

import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;

import tn.Attachment;
import content.ContentItem;
import tn.PledgeMapper;

public final class PostAttachmentResolver implements FeedStrategyStep {

    public final PledgeMapper postFactory;
    public final DeeplinkAttachmentResolver attachmentResolver;

    public PostAttachmentResolver(PledgeMapper postFactory,
                           DeeplinkAttachmentResolver attachmentResolver) {
        this.postFactory = postFactory;
        this.attachmentResolver = attachmentResolver;
    }

    @Override
    public final List arrange(int indexToSort, List posts) {
        // Only ContentItem entries are kept, so section markers and other objects are dropped. An
        // empty input gives a new empty list.
        List resolvedPosts = new ArrayList<>();
        for (Object post : posts) {
            if (post instanceof ContentItem) {
                resolvedPosts.add(resolveAttachment((ContentItem) post));
            }
        }
        return resolvedPosts;
    }

    public final ContentItem resolveAttachment(ContentItem post) {
        Attachment attachment = post.getAttachment();
        // A post without an attachment is returned as the same instance.
        if (attachment == null) {
            return post;
        }
        try {
            // The resolved attachment may be null when it was incomplete and could not be
            // enriched; the post is then rebuilt with no attachment.
            return PledgeMapper.withAttachment(
                    post,
                    attachmentResolver.resolve(attachment));
        } catch (URISyntaxException e) {
            // A deep link that fails to parse is logged with the post id and the attachment is
            // removed, so one bad link does not stop the rest of the list.
            Ln.wtf("PostAttachmentResolver", "Malformed attachment's deepLink: " + attachment.getDeepLink() + " for post with id: " + post.getId());
            return PledgeMapper.withAttachment(post, null);
        }
    }
}
