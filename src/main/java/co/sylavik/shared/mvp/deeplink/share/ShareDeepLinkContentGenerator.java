package co.sylavik.shared.mvp.deeplink.share;

import co.sylavik.shared.config.share.model.ShareConfigs;

import app.storage.UserStorage;
import co.sylavik.shared.config.share.model.ShareData;

import text.TextFormatter;

/**
 * Base of the share deep-link content generators: each kind of shared content fills the
 * placeholders of a share text from its ShareData, with the formatter and user storage it is
 * given.
 */
public abstract class ShareDeepLinkContentGenerator implements ShareOptionHandler {
    public final UserStorage userStorage;

    public final TextFormatter textFormatter;

    protected ShareDeepLinkContentGenerator(UserStorage userStorage, TextFormatter textFormatter) {
        this.userStorage = userStorage;
        this.textFormatter = textFormatter;
    }

    /** The key of the shared content. */
    public String getKey(ShareData data) {
        return data.getKey();
    }

    /** The URL-encoded link the shared content points to; only link shares have one. */
    public String getEncodedLink(ShareData data) {
        return "";
    }

    public abstract String getSource(ShareData data);

    public abstract String getTitle(ShareData data);

    public abstract String fillPlaceholders(ShareData data, String content);

    public abstract String fillPlaceholdersAll(ShareData data, String content);

    public abstract String replaceTitlePlaceholder(ShareData data, String textSample);

    /**
     * As the share option's handler (DeepLinkHandlerPresenter.validateShareOption): the share
     * link of the data's config gets its placeholders filled, so later steps read the generated
     * link.
     */
    @Override
    public void handle(ShareData data) {
        ShareConfigs.Config config = data.getConfig();
        if (config != null && config.getShareLink() != null) {
            config.setShareLink(fillPlaceholdersAll(data, config.getShareLink()));
        }
    }

    /** Fills the text; content without a challenge picture of its own leaves none in. */
    public String replaceChallengePicture(ShareData data, String textSample) {
        return fillPlaceholders(data, textSample);
    }
}
