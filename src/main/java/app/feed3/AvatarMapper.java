package app.feed3;

import java.util.function.Function;

import co.sylavik.shared.feature.common.feed.data.model.json.PostComposerJson;

import tn.FeedConfig;

/**
 * Turns the composer config into its model, with the user's name, avatar and flag that
 * AvatarResolver resolved.
 */
public final class AvatarMapper implements Function<PostComposerJson, FeedConfig> {
    public final String name;
    public final String avatarUrl;
    public final boolean refresh;

    public AvatarMapper(String name, String avatarUrl, boolean refresh) {
        this.name = name;
        this.avatarUrl = avatarUrl;
        this.refresh = refresh;
    }

    @Override
    public FeedConfig apply(PostComposerJson json) {
        return json.toModel(name, avatarUrl, refresh);
    }
}
