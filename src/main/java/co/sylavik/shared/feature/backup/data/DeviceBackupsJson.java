package co.sylavik.shared.feature.backup.data;

import java.util.List;

/** A device of the user and its backups, as the backend lists them. */
public class DeviceBackupsJson {
    public String id;
    public String deviceName;
    public String platform;
    public long lastBackupDate;
    public List<BackupJson> backups;
}
