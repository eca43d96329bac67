/*
 * Upload contract: first request an upload URL for a user photo (optionally for a path), a post
 * photo or a journal entry photo, then send a File to that URL with the matching upload method.
 */
package app.photoupload;

import co.sylavik.shared.feature.fileupload.data.model.json.UploadUrlResponseJson;

import java.io.File;

import app.task.Task2;

public interface PhotoUploadApi {
    Task2<UploadUrlResponseJson> getUserPhotoUploadUrl();

    Task2<UploadUrlResponseJson> getUserPhotoUploadUrl(String path);

    Task2<UploadUrlResponseJson> getPostPhotoUploadUrl();

    Task2<UploadUrlResponseJson> getJournalEntryPhotoUploadUrl();

    Task2 uploadPostPhoto(File file, String uploadUrl);

    Task2 uploadJournalEntryPhoto(File file, String uploadUrl);

    Task2 upload(File file, String uploadUrl);
}
