package co.sylavik.shared.feature.backup.data;

/** Where to upload a new backup, as the backend answers: the upload URL, file name and date. */
public class BackupInfoJson {
    public String url;
    public String fileName;
    public long backupDate;
}
