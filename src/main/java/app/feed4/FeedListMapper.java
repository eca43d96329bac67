/*
 * Maps a raw post list to posts with PostDataMapper.mapPosts; the input must be a List, or the
 * cast throws.
 */
package app.feed4;

import java.util.List;

import app.functional.ThrowingFunction;

import co.sylavik.shared.feature.common.feed.data.model.json.PostDataMapper;

public final class FeedListMapper implements ThrowingFunction {
    public final int kind;
    public final PostDataMapper mapper;

    public FeedListMapper(PostDataMapper postDataMapper, int i) {
        this.kind = i;
        this.mapper = postDataMapper;
    }

    @Override // app.functional.ThrowingFunction
    public final Object apply3(Object obj) {
        // Kind 0 and every other kind call the same method, so the kind does not change the
        // result.
        switch (this.kind) {
            case 0:
                return this.mapper.mapPosts((List) obj);
            default:
                return this.mapper.mapPosts((List) obj);
        }
    }
}
