package app.content3;

import app.photoupload.PhotoUploadApi;
import app.storage2.FileStorage;

/**
 * Pairs the photo upload API with file storage; both are fixed at construction.
 */
public final class LinkPair {
    public final PhotoUploadApi source;
    public final FileStorage provider;

    public LinkPair(PhotoUploadApi source, FileStorage provider) {
        this.source = source;
        this.provider = provider;
    }
}
