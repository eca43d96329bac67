/*
 * Turns the optional FeedConfig from the config provider into a result through AvatarMapper,
 * passing it the user's name and an avatar URL read from user storage. Before that, if b2_2.v0
 * accepts the stored avatarFileName, the avatar store is cleared and that key is reset.
 */
package app.feed3;

import androidx.compose.ui.platform.b2_2;

import java.util.Optional;

import app.storage.Storage;
import app.storage.UserStorage;

import tn.FeedConfig;

public final class AvatarResolver {
    public final AvatarConfigProvider config;
    public final UserStorage user;
    public final AvatarStore avatarStore;

    public AvatarResolver(AvatarConfigProvider config, UserStorage user, AvatarStore avatarStore) {
        this.config = config;
        this.user = user;
        this.avatarStore = avatarStore;
    }

    public final Optional<FeedConfig> resolveAvatar(boolean refresh) {
        Optional config = this.config.getConfig();
        UserStorage user = this.user;
        final String name = b2_2.t0(user.getFullName()) ? user.getFullName() : user.getDisplayName();
        Storage store = user.store;
        // This runs before the mapping and even when the config is empty, so the fallback read of
        // avatarFileName below then sees the empty string just stored.
        if (b2_2.v0(store.getString("avatarFileName", ""))) {
            avatarStore.clear();
            store.putString("avatarFileName", "");
        }
        //Override the avatar usage in favor of profilePictureUrl param in field storage
        final String avatarUrl = b2_2.t0(store.getString("profilePictureUrl", ""))
                ? store.getString("profilePictureUrl", "")
                : store.getString("avatarFileName", "");
        return config.map(new AvatarMapper(name, avatarUrl, refresh));
    }
}
