package app.ui.items;

/**
 * The row that explains what to do when alarms do not ring (battery saving). The strings are required.
 */
public final class AlarmSavingMode extends SettingsItem.TitleBarItem {
    public final String title;

    public AlarmSavingMode(String title) {
        if (title == null) {
            throw new NullPointerException("Null title");
        }
        this.title = title;
    }

    @Override
    public String getTitle() {
        return this.title;
    }

    /** The row has no switch of its own: a tap turns the reminder on, asking for the alarm permission first. */
    @Override
    public boolean isChecked() {
        return false;
    }

    @Override
    public String toString() {
        return "AlarmSavingMode{title=" + this.title + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof AlarmSavingMode)) {
            return false;
        }
        AlarmSavingMode that = (AlarmSavingMode) o;
        return this.title.equals(that.title);
    }

    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= this.title.hashCode();
        return h;
    }
}
