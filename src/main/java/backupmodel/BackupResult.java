package backupmodel;

import org.joda.time.DateTime;

/**
 * Result of a finished backup: when it was made (stored as the last backup date).
 */
public final class BackupResult {
    public final DateTime backupDate;

    public BackupResult(DateTime backupDate) {
        this.backupDate = backupDate;
    }

    public DateTime getBackupDate() {
        return backupDate;
    }
}
