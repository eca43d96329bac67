package app.journalhome;

import org.joda.time.LocalDate;

/**
 * One day of the journal's week strip: its date, whether it is the selected one, and the initials
 * shown for its day of the week (null when the locale gives none).
 */
public final class WeekDay {
    public final LocalDate date;
    public final boolean isSelected;
    public final String initials;

    public WeekDay(LocalDate date, boolean isSelected, String initials) {
        this.date = date;
        this.isSelected = isSelected;
        this.initials = initials;
    }

    public LocalDate getDate() {
        return date;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public String getInitials() {
        return initials;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof WeekDay)) {
            return false;
        }
        WeekDay that = (WeekDay) o;
        return date.equals(that.date) && isSelected == that.isSelected
                && (initials == null ? that.initials == null : initials.equals(that.initials));
    }

    @Override
    public int hashCode() {
        return ((date.hashCode() ^ 1000003) * 1000003 ^ (isSelected ? 1231 : 1237)) * 1000003
                ^ (initials == null ? 0 : initials.hashCode());
    }

    @Override
    public String toString() {
        return "WeekDay{date=" + date + ", isSelected=" + isSelected + ", initials=" + initials + "}";
    }
}
