package co.sylavik.shared.mvp.deeplink.share;

import co.sylavik.shared.config.share.model.ShareConfigs;

import java.util.Optional;

import text.TextFormatter;

/**
 * The share-link helper that the share URL generator is built with beside the tracker link
 * generator. The generator asks it for the link to share (resolveLink), given the share's settings,
 * the formatter that fills the link's placeholders, the tracker id, the sender's app id and the
 * in-app link; an empty result lets the generator build the link itself.
 */
public interface ShareLinkHelper {
    Optional<String> resolveLink(ShareConfigs.Config config, TextFormatter linkFormatter, String trackerId, String senderAppId, String appLink);
}
