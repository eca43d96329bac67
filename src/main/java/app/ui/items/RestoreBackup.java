/*
 * An immutable backup-restore row with a required title and two flags, isInProgress and isActive,
 * which are read through RestoreBackupItem. Equality compares all three values via that type's
 * getters. The hash folds in title, then isInProgress, then isActive.
 */
package app.ui.items;

public final class RestoreBackup extends SettingsItem.RestoreBackupItem {
    public final String title;
    public final boolean isInProgress;
    public final boolean isActive;

    /**
     * Only title is checked. The constructor accepts any flag combination, including in progress
     * while inactive.
     */
    public RestoreBackup(String title, boolean isInProgress, boolean isActive) {
        if (title == null) {
            throw new NullPointerException("Null title");
        }
        this.title = title;
        this.isInProgress = isInProgress;
        this.isActive = isActive;
    }

    @Override
    public String getTitle() {
        return this.title;
    }

    @Override
    public boolean isActive() {
        return this.isActive;
    }

    @Override
    public boolean isInProgress() {
        return this.isInProgress;
    }

    @Override
    public String toString() {
        return "RestoreBackup{title=" + this.title + ", isInProgress=" + this.isInProgress + ", isActive=" + this.isActive + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof SettingsItem.RestoreBackupItem)) {
            return false;
        }
        SettingsItem.RestoreBackupItem that = (SettingsItem.RestoreBackupItem) o;
        // Rows that differ in either flag alone are unequal.
        return this.title.equals(that.getTitle())
                && this.isInProgress == that.isInProgress()
                && this.isActive == that.isActive();
    }

    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= this.title.hashCode();
        h *= 1000003;
        h ^= this.isInProgress ? 1231 : 1237;
        h *= 1000003;
        // !isActive ? 1237 : 1231 maps true to 1231 and false to 1237, matching the isInProgress
        // step above.
        return h ^ (!this.isActive ? 1237 : 1231);
    }
}
