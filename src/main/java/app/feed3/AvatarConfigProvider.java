package app.feed3;

import java.util.Optional;

import co.sylavik.shared.feature.common.feed.data.model.json.PostComposerJson;

/**
 * Gives the post composer's config, or empty when none is available.
 */
public interface AvatarConfigProvider {
    Optional<PostComposerJson> getConfig();
}
