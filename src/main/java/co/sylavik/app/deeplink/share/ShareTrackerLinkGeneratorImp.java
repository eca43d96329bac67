package co.sylavik.app.deeplink.share;

import app.storage.UserStorage;

import co.sylavik.shared.mvp.deeplink.share.ShareTrackerLinkGenerator;

/**
 * The Android app's tracker link generator: the sender app id in the callbacks is this app's
 * package name.
 */
public final class ShareTrackerLinkGeneratorImp extends ShareTrackerLinkGenerator {
    private static final String SENDER_APP_ID = "co.sylavik.app";

    public ShareTrackerLinkGeneratorImp(UserStorage userStorage) {
        super(userStorage);
    }

    @Override
    public String getSenderAppId() {
        return SENDER_APP_ID;
    }
}
