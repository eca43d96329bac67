package co.sylavik.shared.feature.backup.data;

/** What the app reports to the backend about a backup it has uploaded. */
public class NewBackupJson {
    public String backupFileName;
    public long appVersion;
    public String platform;
    public String deviceName;
    public String fcmToken;
    public int dbVersion;
}
