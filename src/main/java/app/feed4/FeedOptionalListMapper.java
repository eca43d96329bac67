/*
 * Maps raw post data with PostDataMapper, and the kind chooses the input shape. Kind 0, used by
 * loadLikersRefreshed, takes an Optional and calls mapOptionalPost. Any other kind, such as
 * loadUserPosts' kind 1, takes a List and calls mapPosts.
 */
package app.feed4;

import java.util.List;
import java.util.Optional;

import app.functional.ThrowingFunction;

import co.sylavik.shared.feature.common.feed.data.model.json.PostDataMapper;

public final class FeedOptionalListMapper implements ThrowingFunction {
    public final int kind;
    public final PostDataMapper mapper;

    public FeedOptionalListMapper(PostDataMapper postDataMapper, int i) {
        this.kind = i;
        this.mapper = postDataMapper;
    }

    @Override // app.functional.ThrowingFunction
    public final Object apply3(Object obj) {
        switch (this.kind) {
            case 0:
                return this.mapper.mapOptionalPost((Optional) obj);
            default:
                return this.mapper.mapPosts((List) obj);
        }
    }
}
