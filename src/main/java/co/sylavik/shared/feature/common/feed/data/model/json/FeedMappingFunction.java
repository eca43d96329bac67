/*
 * Packs two mapping lambdas into one Function chosen by kind, with receiver and argument captured
 * at construction and apply's parameter as the value being mapped.
 */
package co.sylavik.shared.feature.common.feed.data.model.json;

import co.sylavik.shared.Ln;
import co.sylavik.shared.domain.DomainValidationException;

import app.circle2.CircleConfig;

import dynamiclink.DynamicLinkProcessor;

import pledge.model.PledgeInfo;

import registry.PostIdRegistry;

import java.net.URISyntaxException;
import java.util.Optional;
import java.util.function.Function;

import tn.Attachment;
import tn.Post;
import content.ContentItem;
import tn.PledgeMapper;

/**
 * Mapping function used by PostDataMapper (kind 0) and DynamicLinkProcessor (any other kind).
 */
public final class FeedMappingFunction implements Function {

    /**
     * 0 selects circle post mapping; every other value selects attachment resolution.
     */
    public final int        kind;
    /**
     * A PostDataMapper for kind 0, otherwise a DynamicLinkProcessor; apply casts it, so a
     * mismatched type fails with ClassCastException.
     */
    public final Object     receiver;
    /**
     * The PostJson for kind 0; otherwise the short link, which is used only in the log message.
     */
    public final Object     argument;

    public FeedMappingFunction (final int kind, final Object receiver, final Object argument)
    {
        this.kind = kind;
        this.receiver = receiver;
        this.argument = argument;
    }


    /**
     * Kind 0 returns an Optional, while other kinds return an Attachment or null, so a caller must
     * know which kind it built.
     */
    @SuppressWarnings("unchecked") @Override public final Object apply(final Object arg)
    {
        switch(this.kind)
        {
            case 0:
            {
                final PostDataMapper mapper = (PostDataMapper) receiver;
                final PostJson postJson = (PostJson) argument;
                final CircleConfig circleConfig = (CircleConfig) arg;

                try {
                    Post circlePost = mapper.mapCirclePost(postJson, circleConfig);
                    ContentItem item = circlePost;
                    final PledgeInfo pledgeInfo = circlePost.pledgeInfo;

                    // A post is locked only when it has pledge info, is not pledged, and its id is
                    // in the registry's postIds; the set is read while holding a lock on the set
                    // itself.
                    if (pledgeInfo != null && !pledgeInfo.isPledged()) {
                        PostIdRegistry registry = mapper.postIdRegistry;
                        String postId = circlePost.id;
                        boolean contains;
                        synchronized (registry.postIds) {
                            contains = registry.postIds.contains(postId);
                        }
                        if (contains) {
                            item = PledgeMapper.toLocked(item);
                        }
                    }

                    // An item failing isValid yields Optional.empty without a log entry; only a
                    // DomainValidationException is logged.
                    if (item.isValid()) {
                        return Optional.of(item);
                    }
                } catch (DomainValidationException e) {
                    Ln.e("PostDataMapper", e, "Cannot map circle Post");
                    return Optional.empty();
                }

                return Optional.empty();
            }
            default:
            {
                final DynamicLinkProcessor processor = (DynamicLinkProcessor) receiver;
                final String shortLink = (String) argument;
                final Attachment original = (Attachment) arg;
                Attachment attachment;

                try {
                    // A malformed deep link is logged together with the short link and gives a
                    // null result instead of an exception.
                    attachment = processor.attachmentResolver.resolve(original);
                } catch (URISyntaxException e2) {
                    final String exceptionContext = "DynamicLinkProcessor";
                    Ln.e(exceptionContext, "Malformed attachment's deepLink: " + original.getDeepLink() + " for short link: " + shortLink);
                    attachment = null;
                }

                return attachment;
            }
        }
    }
}
