package co.sylavik.shared.feature.backup.data;

/** One stored backup of a device, as the backend lists it. */
public class BackupJson {
    public String id;
    public String backupFileName;
    public long backupDate;
    public long appVersion;
    public boolean compatible;
}
