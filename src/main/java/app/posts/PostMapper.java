package app.posts;

import java.util.Optional;

import app.functional.ThrowingFunction;
import co.sylavik.shared.feature.common.feed.data.model.json.PostJson;
import content.ContentItem;
import posts.PostRepository;

/**
 * Turns a post loaded through the repository's api (FeedService.loadPost) into the Optional the
 * post details' loading strategies hand on: kind 1 maps the cached read, kind 23 the remote one.
 * A missing post is an empty Optional; a loaded Optional is passed on as it is; the backend's post
 * (PostJson) is mapped to the domain's discussion post by the repository's post mapper.
 */
public final class PostMapper implements ThrowingFunction<Object, Optional<ContentItem>> {
    public final PostRepository repository;
    public final int kind;

    public PostMapper(PostRepository repository, int kind) {
        this.repository = repository;
        this.kind = kind;
    }

    @Override
    public final Optional<ContentItem> apply3(Object loaded) {
        if (loaded instanceof Optional) {
            return (Optional<ContentItem>) loaded;
        }
        if (loaded instanceof PostJson && repository.mapper != null) {
            return Optional.of(repository.mapper.mapDiscussionPost((PostJson) loaded));
        }
        return Optional.ofNullable((ContentItem) loaded);
    }
}
