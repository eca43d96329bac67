package backupmodel;

import org.joda.time.DateTime;

import java.io.Serializable;

/**
 * One backup on the server, with the device it was made on: what the backup list of an account
 * holds (one entry a backup, the device's fields repeated). Serializable, as the login screen
 * hands the list on to the restore screen in an intent.
 */
public final class DeviceBackup implements Serializable {
    public final String id;
    public final String backupFileName;
    public final DateTime backupDate;
    public final DateTime lastBackupDate;
    public final String deviceId;
    public final String deviceName;
    public final String platform;
    public final long appVersion;

    public DeviceBackup(String id, String backupFileName, DateTime backupDate, DateTime lastBackupDate,
            String deviceId, String deviceName, String platform, long appVersion) {
        this.id = id;
        this.backupFileName = backupFileName;
        this.backupDate = backupDate;
        this.lastBackupDate = lastBackupDate;
        this.deviceId = deviceId;
        this.deviceName = deviceName;
        this.platform = platform;
        this.appVersion = appVersion;
    }
}
