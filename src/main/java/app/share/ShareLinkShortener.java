/*
 * Produces a shortened share link for a ShareData and stores it in the data's config. The provider
 * for the data's type fills the placeholders in the configured link. The filled link goes to the
 * URL shortener, and the continuation writes the result back with markShareLinkAsShorten. The
 * returned task completes with GarviDexModel.INSTANCE.
 */
package app.share;

import co.sylavik.shared.config.share.model.ShareData;
import co.sylavik.shared.config.share.model.ShareDataType;

import shortener.UrlShortenerClient;

import app.functional.GarviDexModel;

import app.task.Task;
import app.task.Task2;

import app.share4.ShareDataGenerator;

/**
 * Shortens share link when ShareData needs it.
 */
public final class ShareLinkShortener {

    public final ShareDataGenerator shareProviders;
    public final UrlShortenerClient urlShortener;

    public ShareLinkShortener(ShareDataGenerator shareProviders, UrlShortenerClient urlShortener) {
        this.shareProviders = shareProviders;
        this.urlShortener = urlShortener;
    }

    /**
     * Checks run in this order: data that still needs a link generated fails at once with
     * IllegalArgumentException, and an already shortened config completes at once without calling
     * the shortener.
     */
    public final Task2<GarviDexModel> shortenShareLink(ShareData shareData) {
        boolean shouldGenerateShareLink = shareData.shouldGenerateShareLink();
        if (shouldGenerateShareLink) {
            return Task2.forError(new IllegalArgumentException("ShareData has to have a link to be shorten"));
        }

        boolean isShareLinkShorten = shareData.getConfig().isShareLinkShorten();
        if (isShareLinkShorten) {
            return Task2.forResult(GarviDexModel.INSTANCE);
        }

        ShareDataType shareDataType = shareData.getType();
        String shareLink = shareProviders.shareProviderFactory
                .getProvider(shareDataType)
                .fillPlaceholdersAll(shareData, shareData.getConfig().getShareLink());

        return urlShortener.shorten(shareLink)
                .onSuccessTask((Task<String> task) -> {
                    String result = task.getResult();
                    shareData.getConfig().markShareLinkAsShorten(result);
                    return Task2.forResult(GarviDexModel.INSTANCE);
                });
    }
}
