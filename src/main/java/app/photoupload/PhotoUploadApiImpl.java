package app.photoupload;

import co.sylavik.shared.data.source.remote.BackendClient;
import co.sylavik.shared.feature.fileupload.data.model.json.FileUploadResponseJson;
import co.sylavik.shared.feature.fileupload.data.model.json.UploadUrlResponseJson;

import java.io.File;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import app.task.Task2;

/**
 * Asks the backend where a photo goes (the user's picture, a post's or a journal entry's photo)
 * and sends the photo's bytes there; each call runs in the background.
 */
public final class PhotoUploadApiImpl implements PhotoUploadApi {
    public final BackendClient client;

    public PhotoUploadApiImpl(BackendClient client) {
        this.client = client;
    }

    @Override
    public Task2<UploadUrlResponseJson> getUserPhotoUploadUrl() {
        return uploadUrl("userPhoto");
    }

    /** The upload URL of the given user's picture. */
    @Override
    public Task2<UploadUrlResponseJson> getUserPhotoUploadUrl(String path) {
        return Task2.callInBackground(() -> client.post("uploads/urls?kind=userPhoto&name="
                + URLEncoder.encode(path, StandardCharsets.UTF_8), null, UploadUrlResponseJson.class));
    }

    @Override
    public Task2<UploadUrlResponseJson> getPostPhotoUploadUrl() {
        return uploadUrl("postPhoto");
    }

    @Override
    public Task2<UploadUrlResponseJson> getJournalEntryPhotoUploadUrl() {
        return uploadUrl("journalEntryPhoto");
    }

    @Override
    public Task2 uploadPostPhoto(File file, String uploadUrl) {
        return upload(file, uploadUrl);
    }

    @Override
    public Task2 uploadJournalEntryPhoto(File file, String uploadUrl) {
        return upload(file, uploadUrl);
    }

    private Task2<UploadUrlResponseJson> uploadUrl(String kind) {
        return Task2.callInBackground(() -> client.post("uploads/urls?kind=" + kind, null, UploadUrlResponseJson.class));
    }

    /** Gives the uploaded file's place (its URL, as its readers take it from the upload's result). */
    @Override
    public Task2<FileUploadResponseJson> upload(File file, String uploadUrl) {
        return Task2.callInBackground(() -> {
            client.upload(uploadUrl, Files.readAllBytes(file.toPath()));
            FileUploadResponseJson uploaded = new FileUploadResponseJson();
            uploaded.url = uploadUrl;
            uploaded.filename = file.getName();
            return uploaded;
        });
    }
}
