package app.ui.items;

import org.joda.time.DateTime;

/**
 * The backup row: its texts, the backup status (1 signed out, 2 not premium, 3 backing up, 4
 * ready) and the date of the last backup, which may be null.
 */
public final class CreateBackupItem extends SettingsItem.ReminderItem {
    public final String title;
    public final String header;
    public final String footer;
    public final int status;
    public final DateTime backupDate;

    public CreateBackupItem(String title, String header, String footer, int status, DateTime backupDate) {
        if (title == null) {
            throw new NullPointerException("Null title");
        }
        this.title = title;
        if (header == null) {
            throw new NullPointerException("Null header");
        }
        this.header = header;
        if (footer == null) {
            throw new NullPointerException("Null footer");
        }
        this.footer = footer;
        this.status = status;
        this.backupDate = backupDate;
    }

    @Override
    public String getTitle() {
        return this.title;
    }

    @Override
    public String getHeader() {
        return this.header;
    }

    @Override
    public String getFooter() {
        return this.footer;
    }

    @Override
    public DateTime getDateTime() {
        return this.backupDate;
    }

    /** ReminderItem's int accessor; for the backup row it gives the status. */
    @Override
    public int getHourOfDay() {
        return this.status;
    }

    /** Status 1 to 4 in BackupState's order: signed out, not backed up (not premium), backing up, ready. */
    @Override
    public BackupState state() {
        return BackupState.values()[this.status - 1];
    }

    @Override
    public String toString() {
        return "CreateBackupItem{title=" + this.title + ", header=" + this.header + ", footer=" + this.footer
                + ", status=" + this.status + ", backupDate=" + this.backupDate + "}";
    }
}
