package co.sylavik.shared.mvp.deeplink.share;

/**
 * The share-link helper that the share URL generator is built with beside the tracker link
 * generator. The generator keeps it and calls none of its members yet.
 */
public interface ShareLinkHelper {
}
