package co.sylavik.shared.feature.backup.data;

/** The download URL of a stored backup, as the backend answers. */
public class BackupUrlJson {
    public String url;
}
