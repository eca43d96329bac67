package co.sylavik.shared.data;

import co.sylavik.shared.data.enums.ReminderType;

/**
 * Table model for the "reminder" table: a ritual alarm, a snooze, a dismiss, or a skill level
 * notification. The repeat days are a mask with one hexadecimal digit a weekday, Monday in the
 * lowest (0x1) and Sunday in the highest (0x1000000); 0 means a one-time reminder at the stored
 * date. An unset date part is 0 or below, an unset hour or minute is -1; both are taken from the
 * time the reminder is scheduled from. Several callers name the same columns differently, so
 * those names are kept as aliases of one column.
 */
public class Alarm extends com.yahoo.squidb.data.TableModel {
    public static final md0.a0_2<?>[] columns = new md0.a0_2[17];

    public static final md0.a0_2<?>[] PROPERTIES = columns;

    public static final md0.f0_2 table = new md0.f0_2(Alarm.class, columns, "reminder", null);

    public static final md0.a0_2.d_2 idColumn;

    public static final md0.a0_2.d_2 createdAtColumn;

    public static final md0.a0_2.d_2 updatedAtColumn;

    public static final md0.a0_2.b_2<ReminderType> typeProperty;

    public static final md0.a0_2.a_2 enabledProperty;

    public static final md0.a0_2.a_2 DISABLED_BY_RULE;

    public static final md0.a0_2.a_2 ACTIVE;

    public static final md0.a0_2.c_2 repeatsOnProperty;

    public static final md0.a0_2.c_2 yearProperty;

    public static final md0.a0_2.c_2 monthProperty;

    public static final md0.a0_2.c_2 dayProperty;

    public static final md0.a0_2.c_2 HOUR;

    public static final md0.a0_2.c_2 MINUTE;

    public static final md0.a0_2.d_2 ritualIdColumn;

    public static final md0.a0_2.d_2 userHabitIdColumn;

    public static final md0.a0_2.g_2 skillLevelIdColumn;

    public static final md0.a0_2.d_2 reminderIdColumn;

    public static final md0.a0_2.b_2<ReminderType> reminderTypeProperty;

    public static final md0.a0_2.b_2<ReminderType> TYPE;

    public static final md0.a0_2.a_2 ENABLED;

    public static final md0.a0_2.c_2 repeatFlagsProperty;

    public static final md0.a0_2.c_2 DAYS;

    public static final md0.a0_2.c_2 FLAGS;

    public static final md0.a0_2.d_2 ritualIdProperty;

    public static final md0.a0_2.d_2 RITUAL_ID;

    public static final md0.a0_2.d_2 userHabitIdProperty;

    public static final md0.a0_2.g_2 skillLevelIdProperty;

    public static final md0.a0_2.g_2 skillIdProperty;

    public static final md0.a0_2.d_2 reminderIdProperty;

    public static final md0.a0_2.d_2 PARENT_REMINDER_ID;

    public static final com.yahoo.squidb.data.ValuesStorage defaultValues;

    static {
        md0.g0_2 reminder = new md0.g0_2(Alarm.class, table.f());
        idColumn = new md0.a0_2.d_2(reminder, "id", "PRIMARY KEY AUTOINCREMENT");
        table.setRowIdProperty(idColumn);
        createdAtColumn = new md0.a0_2.d_2(reminder, "createdAt");
        updatedAtColumn = new md0.a0_2.d_2(reminder, "updatedAt");
        typeProperty = new md0.a0_2.b_2<>(reminder, "type");
        enabledProperty = new md0.a0_2.a_2(reminder, "enabled", "DEFAULT 1");
        DISABLED_BY_RULE = new md0.a0_2.a_2(reminder, "disabledByRule", "DEFAULT 0");
        ACTIVE = new md0.a0_2.a_2(reminder, "isActive", "DEFAULT 1");
        repeatsOnProperty = new md0.a0_2.c_2(reminder, "repeatsOn", "DEFAULT 0");
        yearProperty = new md0.a0_2.c_2(reminder, "year", "DEFAULT -1");
        monthProperty = new md0.a0_2.c_2(reminder, "month", "DEFAULT -1");
        dayProperty = new md0.a0_2.c_2(reminder, "day", "DEFAULT -1");
        HOUR = new md0.a0_2.c_2(reminder, "hour", "DEFAULT -1");
        MINUTE = new md0.a0_2.c_2(reminder, "minute", "DEFAULT -1");
        ritualIdColumn = new md0.a0_2.d_2(reminder, "ritual_id");
        userHabitIdColumn = new md0.a0_2.d_2(reminder, "userhabit_id");
        skillLevelIdColumn = new md0.a0_2.g_2(reminder, "skilllevel_id");
        reminderIdColumn = new md0.a0_2.d_2(reminder, "reminder_id");

        reminderTypeProperty = typeProperty;
        TYPE = typeProperty;
        ENABLED = enabledProperty;
        repeatFlagsProperty = repeatsOnProperty;
        DAYS = repeatsOnProperty;
        FLAGS = repeatsOnProperty;
        ritualIdProperty = ritualIdColumn;
        RITUAL_ID = ritualIdColumn;
        userHabitIdProperty = userHabitIdColumn;
        skillLevelIdProperty = skillLevelIdColumn;
        skillIdProperty = skillLevelIdColumn;
        reminderIdProperty = reminderIdColumn;
        PARENT_REMINDER_ID = reminderIdColumn;

        columns[0] = idColumn;
        columns[1] = createdAtColumn;
        columns[2] = updatedAtColumn;
        columns[3] = typeProperty;
        columns[4] = enabledProperty;
        columns[5] = DISABLED_BY_RULE;
        columns[6] = ACTIVE;
        columns[7] = repeatsOnProperty;
        columns[8] = yearProperty;
        columns[9] = monthProperty;
        columns[10] = dayProperty;
        columns[11] = HOUR;
        columns[12] = MINUTE;
        columns[13] = ritualIdColumn;
        columns[14] = userHabitIdColumn;
        columns[15] = skillLevelIdColumn;
        // reminder_id points at the parent reminder of a dismiss reminder.
        columns[16] = reminderIdColumn;
        defaultValues = new Alarm().newValuesStorage();
        defaultValues.put(enabledProperty.f(), Boolean.TRUE);
        defaultValues.put(DISABLED_BY_RULE.f(), Boolean.FALSE);
        defaultValues.put(ACTIVE.f(), Boolean.TRUE);
        defaultValues.put(repeatsOnProperty.f(), 0);
        defaultValues.put(yearProperty.f(), -1);
        defaultValues.put(monthProperty.f(), -1);
        defaultValues.put(dayProperty.f(), -1);
        defaultValues.put(HOUR.f(), -1);
        defaultValues.put(MINUTE.f(), -1);
    }

    @Override
    public com.yahoo.squidb.data.ValuesStorage getDefaultValues() {
        return defaultValues;
    }

    @Override
    public md0.a0_2.d_2 getRowIdProperty() {
        return idColumn;
    }

    @Override
    public com.yahoo.squidb.data.TableModel setRowId(long rowId) {
        super.setRowId(rowId);
        return this;
    }

    public long getId() {
        return super.getRowId();
    }

    public long getRowIdValue() {
        return super.getRowId();
    }

    /**
     * The type is stored as its name.
     */
    public ReminderType getType() {
        String type = get(typeProperty);
        return type == null ? null : ReminderType.valueOf(type);
    }

    public void setType(ReminderType type) {
        set(typeProperty, type == null ? null : type.name());
    }

    public void setReminderType(ReminderType type) {
        setType(type);
    }

    /**
     * The ritual attached by setRitual or by the store when it loads relations.
     */
    public Ritual getRitual() {
        return hasTransitory("ritual") ? (Ritual) getTransitory("ritual") : null;
    }

    public Long getRitualId() {
        return get(ritualIdColumn);
    }

    public void setRitual(Ritual ritual) {
        putTransitory("ritual", ritual);
        set(ritualIdColumn, ritual == null ? null : ritual.getRowIdValue());
    }

    public Boolean isEnabled() {
        Boolean enabled = get(enabledProperty);
        return enabled != null && enabled;
    }

    public void setEnabled(boolean enabled) {
        set(enabledProperty, enabled);
    }

    public boolean isDisabled() {
        Boolean disabled = get(DISABLED_BY_RULE);
        return disabled != null && disabled;
    }

    public void setDisabled(Boolean disabled) {
        set(DISABLED_BY_RULE, disabled);
    }

    public boolean isActive() {
        Boolean active = get(ACTIVE);
        return active == null || active;
    }

    public Integer getHour() {
        return get(HOUR);
    }

    public Integer getMinute() {
        return get(MINUTE);
    }

    public int getRepeatFlags() {
        Integer flags = get(repeatsOnProperty);
        return flags == null ? 0 : flags;
    }

    public int getDays() {
        return getRepeatFlags();
    }

    public Integer getFlags() {
        return getRepeatFlags();
    }

    /**
     * A reminder repeats when at least one weekday is set in its mask.
     */
    public boolean isRepeating() {
        return getRepeatFlags() != 0;
    }

    /**
     * A reminder with neither hour nor minute set covers the whole day.
     */
    public boolean isAllDay() {
        Integer hour = getHour();
        Integer minute = getMinute();
        return (hour == null || hour == -1) && (minute == null || minute == -1);
    }

    /**
     * Sets the time of a repeating reminder and its weekday mask; the date parts are cleared.
     */
    public void setTime(int hour, int minute, int days) {
        set(yearProperty, -1);
        set(monthProperty, -1);
        set(dayProperty, -1);
        set(HOUR, hour);
        set(MINUTE, minute);
        set(repeatsOnProperty, days);
    }

    public void setSchedule(int hour, int minute, int days) {
        setTime(hour, minute, days);
    }

    /**
     * Sets a one-time reminder at the given minute; the weekday mask is cleared.
     */
    public void setDateTime(int year, int month, int day, int hour, int minute) {
        set(yearProperty, year);
        set(monthProperty, month);
        set(dayProperty, day);
        set(HOUR, hour);
        set(MINUTE, minute);
        set(repeatsOnProperty, 0);
    }

    @Override
    public String toString() {
        return "Alarm{id=" + getRowId() + ", type=" + getType() + ", ritualId=" + getRitualId()
                + ", hour=" + getHour() + ", minute=" + getMinute() + ", repeatsOn=" + getRepeatFlags()
                + ", enabled=" + isEnabled() + "}";
    }
}
