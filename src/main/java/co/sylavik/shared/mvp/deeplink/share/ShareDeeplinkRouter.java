package co.sylavik.shared.mvp.deeplink.share;

import co.sylavik.shared.config.share.model.ShareDataType;

import java.util.EnumMap;
import java.util.Map;

/**
 * Picks, for each kind of shared content, the content generator that fills the placeholders of a
 * share's texts and image path (ShareDataGenerator asks it for the share image).
 */
public final class ShareDeeplinkRouter {
    public final Map<ShareDataType, ShareDeepLinkContentGenerator> providers;

    public ShareDeeplinkRouter(Map<ShareDataType, ShareDeepLinkContentGenerator> providers) {
        this.providers = new EnumMap<>(ShareDataType.class);
        this.providers.putAll(providers);
    }

    /** The generator for this kind of content; a kind with none registered is a wiring fault. */
    public ShareDeepLinkContentGenerator getProvider(ShareDataType type) {
        ShareDeepLinkContentGenerator provider = providers.get(type);
        if (provider == null) {
            throw new IllegalArgumentException("No share content generator for " + type);
        }
        return provider;
    }
}
