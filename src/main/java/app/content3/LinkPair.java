package app.content3;

import app.photoupload.PhotoUploadApi;
import co.sylavik.shared.feature.fileupload.data.model.json.UploadUrlResponseJson;
import app.task.Task2;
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

    /**
     * Sends the journal entry's photo at localPhotoPath to the upload address; the task's result
     * is the address the photo now has.
     */
    public Task2<String> uploadPhoto(String localPhotoPath, UploadUrlResponseJson target) {
        return source.uploadJournalEntryPhoto(provider.getFileAt(localPhotoPath), target.url)
                .onSuccess(task -> target.url);
    }
}
