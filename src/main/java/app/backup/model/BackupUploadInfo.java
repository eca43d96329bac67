package app.backup.model;

import org.joda.time.DateTime;

/**
 * Where a backup was uploaded, as MultiCallback 9 reads it from the backup info: the upload URL,
 * the file name and the time of the backup.
 */
public final class BackupUploadInfo {
    public final String url;
    public final String fileName;
    public final DateTime time;

    public BackupUploadInfo(String url, String fileName, DateTime time) {
        this.url = url;
        this.fileName = fileName;
        this.time = time;
    }
}
