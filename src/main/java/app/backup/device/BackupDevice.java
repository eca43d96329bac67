package app.backup.device;

import java.io.Serializable;

/**
 * A device of the user that has a backup on the server: the backup to restore is named by its
 * user and device ids. Serializable, as screens hand it on in intents.
 */
public final class BackupDevice implements Serializable {

    private final String userId;
    private final String deviceId;
    private final String name;

    public BackupDevice(String userId, String deviceId, String name) {
        this.userId = userId;
        this.deviceId = deviceId;
        this.name = name;
    }

    public String getUserId() {
        return userId;
    }

    public String getDeviceId() {
        return deviceId;
    }

    /** The device's name, as shown to the user. */
    public String getName() {
        return name;
    }
}
