/*
 * Maps the SquiDB table ritual, whose 24 columns cover identity, creation and update times,
 * skip/done/snooze counters and last times, a streak, name and type, alarm settings, and display
 * and visibility flags. The static block builds each column property once, lists them in
 * PROPERTIES and gives some of them defaults in DEFAULT_VALUES. SquiDB reaches these through
 * getRowIdProperty and getDefaultValues. Typed accessors convert between the stored primitives and
 * domain types: timestamps as epoch milliseconds to Joda DateTime, the ritual type as its enum
 * name, and the alarm type as a small integer code. Four further fields alias existing properties.
 */
package co.sylavik.shared.data;

import java.util.Arrays;

import org.joda.time.DateTime;

import co.sylavik.shared.data.enums.AlarmType;
import co.sylavik.shared.data.enums.RitualType;
import com.yahoo.squidb.data.AbstractModel;
import com.yahoo.squidb.data.TableModel;
import com.yahoo.squidb.data.ValuesStorage;
import converter.AlarmTypeConverter;
import com.yahoo.squidb.sql.Property;
import com.yahoo.squidb.sql.Property.BooleanProperty;
import com.yahoo.squidb.sql.Property.EnumProperty;
import com.yahoo.squidb.sql.Property.IntegerProperty;
import com.yahoo.squidb.sql.Property.LongProperty;
import com.yahoo.squidb.sql.Property.StringProperty;
import md0.SquidTable;
import com.yahoo.squidb.sql.TableModelName;
import objects.ToStringHelper;

public final class Ritual extends TableModel implements DatedItem {
  /**
   * Holds 24 slots, one per column including the unexported isFullScreenAlarm. Adding a column
   * means growing this array and filling the new index.
   */
  public static final Property<?>[] PROPERTIES = new Property[24];

  /**
   * Static initializers run in textual order, so PROPERTIES already exists, still empty, when the
   * table is built here; the static block then uses TABLE's name and fills the array.
   */
  public static final SquidTable TABLE = new SquidTable(Ritual.class, PROPERTIES, "ritual", null);

  /**
   * The AUTOINCREMENT primary key, registered as the table's row-id property; getId and
   * getRowIdValue read it through super.getRowId.
   */
  public static final LongProperty ID;

  public static final LongProperty CREATED_AT;

  public static final LongProperty UPDATED_AT;

  public static final IntegerProperty NB_SKIP;

  public static final IntegerProperty NB_DONE;

  public static final IntegerProperty NB_SNOOZE;

  public static final IntegerProperty STREAK;

  public static final StringProperty NAME;

  public static final EnumProperty<RitualType> TYPE;

  public static final LongProperty LAST_SKIP;

  public static final LongProperty LAST_DONE;

  public static final LongProperty LAST_SNOOZE;

  public static final LongProperty LAST_START;

  /**
   * Stores an integer code that getAlarmType decodes (0 half screen, 1 full screen, 2 simple). The
   * column default of 2 makes a new ritual a simple alarm.
   */
  public static final IntegerProperty ALARM_TYPE;

  public static final BooleanProperty RING_IN_SILENT_MODE;

  public static final BooleanProperty IS_DELETED;

  public static final BooleanProperty ACTIVATE_VOICE_ALARM;

  public static final StringProperty ALARM_FILE_NAME;

  public static final StringProperty IMAGE;

  public static final StringProperty TAG;

  public static final StringProperty COLOR;

  public static final BooleanProperty HIDDEN;

  public static final BooleanProperty PREMIUM;

  /**
   * Mirrors the column DEFAULT clauses, so an unsaved model reads the same values the database
   * would insert. The id, timestamps, type and every string column except name have no entry.
   */
  public static final ValuesStorage DEFAULT_VALUES;

  /** The same columns under the names some callers use. */
  public static final StringProperty TITLE;

  public static final StringProperty SOUND_FILE;

  public static final BooleanProperty DELETED;

  public static final EnumProperty<RitualType> typeProperty;

  /**
   * Returns the same value as getRowIdValue; both delegate to TableModel.getRowId.
   */
  public final long getId() {
    return getRowIdValue();
  }


  public final long getRowIdValue() {
    return super.getRowId();
  }

  @Override
  public final LongProperty getRowIdProperty() {
    return ID;
  }

  @Override
  public final ValuesStorage getDefaultValues() {
    return DEFAULT_VALUES;
  }

  public final DateTime getCreatedAt() {
    // A missing or null createdAt yields null rather than a DateTime; otherwise the milliseconds
    // become a DateTime in the JVM's default zone.
    Long value = containsNonNullValue(CREATED_AT) ? get(CREATED_AT) : null;
    return value != null ? new DateTime(value) : null;
  }

  /** What RitualResolver's sort (SortComparator 6) orders a free challenge's rituals by: the newest created is kept. */
  @Override
  public final DateTime getDate() {
    return getCreatedAt();
  }

  public final void setCreatedAt(DateTime value) {
    // Null writes SQL NULL; otherwise getMillis is stored, so a DateTime one second past the epoch
    // is stored as 1000.
    Long transformedValue = value == null ? null : value.getMillis();
    set(CREATED_AT, transformedValue);
  }

  public final String getName() {
    return get(NAME);
  }

  public final RitualType getType() {
    // TYPE holds the enum constant's name; valueOf throws IllegalArgumentException for a stored
    // string that names no RitualType constant.
    String value = get(TYPE);
    return value == null ? null : RitualType.valueOf(value);
  }

  public final void setType(RitualType value) {
    String transformedValue = value == null ? null : value.name();
    set(TYPE, transformedValue);
  }

  public final void setAlarmType(AlarmType value) {
    // For setAlarmType followed by getAlarmType to return the same value, the converter must
    // produce the same codes 0, 1 and 2 that getAlarmType reads.
    Integer transformedValue = AlarmTypeConverter.toInteger(value);
    set(ALARM_TYPE, transformedValue);
  }

  public final AlarmType getAlarmType() {
    Integer alarmTypeValue = get(ALARM_TYPE);
    // Decodes 0 to HALF_SCREEN, 1 to FULL_SCREEN and 2 to SIMPLE; any other number throws
    // IllegalArgumentException.
    switch (alarmTypeValue) {
      case 0:
        return AlarmType.HALF_SCREEN;
      case 1:
        return AlarmType.FULL_SCREEN;
      case 2:
        return AlarmType.SIMPLE;
      default:
        throw new IllegalArgumentException("wrong number to convert $alarmTypeValue");
    }
  }

  public final DateTime getLastDone() {
    Long value = containsNonNullValue(LAST_DONE) ? get(LAST_DONE) : null;
    return value != null ? new DateTime(value) : null;
  }

  public final void setLastDone(DateTime value) {
    // Same millisecond conversion as setCreatedAt; getLastDone reverses it, turning null back into
    // null.
    Long transformedValue = value == null ? null : value.getMillis();
    set(LAST_DONE, transformedValue);
  }

  public final String getImage() {
    return get(IMAGE);
  }

  public final String getAlarmFileName() {
    return get(ALARM_FILE_NAME);
  }

  public final void setColor(String value) {
    set(COLOR, value);
  }

  public final void setStreak(Integer value) {
    set(STREAK, value);
  }

  public final void setUpdatedAt(DateTime value) {
    Long transformedValue = value == null ? null : value.getMillis();
    set(UPDATED_AT, transformedValue);
  }

  @Override
  public final String toString() {
    ToStringHelper.Builder builder = ToStringHelper.newHelper(this);
    // The alarm type is printed as its raw stored integer, not through getAlarmType, so an
    // out-of-range code appears in the output instead of throwing.
    builder.addLong(super.getRowId());
    builder.add(getType(), "type");
    builder.add(getName(), "name");
    builder.add(get(ALARM_TYPE), "alarmType");
    builder.add(getImage(), "image");
    builder.add(getAlarmFileName(), "alarmFileName");
    return builder.toString();
  }

  @Override
  public final int hashCode() {
    // Hashes the row id alone, so two models of the same row hash alike whatever their other
    // columns hold. A model whose id is set after it goes into a hash set will have a different
    // hash.
    return Arrays.hashCode(new Object[] { getRowIdValue() });
  }

  @Override
  public final AbstractModel clone() {
    return (Ritual) super.clone();
  }

  @Override
  public final TableModel setRowId(long rowId) {
    // Narrows nothing but returns this, so calls can be chained after setting the id.
    super.setRowId(rowId);
    return this;
  }

  static {
    TableModelName tableModelName = new TableModelName(Ritual.class, TABLE.getName());
    // AUTOINCREMENT makes SQLite hand out ids that are not reused after rows are deleted.
    ID = new LongProperty(tableModelName, "id", "PRIMARY KEY AUTOINCREMENT");
    TABLE.setRowIdProperty(ID);
    CREATED_AT = new LongProperty(tableModelName, "createdAt");
    UPDATED_AT = new LongProperty(tableModelName, "updatedAt");
    // Each DEFAULT clause here must agree with the matching put into DEFAULT_VALUES at the end of
    // this block, or saved and unsaved models would read differently.
    NB_SKIP = new IntegerProperty(tableModelName, "nbSkip", "DEFAULT 0");
    NB_DONE = new IntegerProperty(tableModelName, "nbDone", "DEFAULT 0");
    NB_SNOOZE = new IntegerProperty(tableModelName, "nbSnooze", "DEFAULT 0");
    STREAK = new IntegerProperty(tableModelName, "streak", "DEFAULT 0");
    NAME = new StringProperty(tableModelName, "name", "DEFAULT ''");
    TYPE = new EnumProperty<>(tableModelName, "type");
    LAST_SKIP = new LongProperty(tableModelName, "lastSkip");
    LAST_DONE = new LongProperty(tableModelName, "lastDone");
    LAST_SNOOZE = new LongProperty(tableModelName, "lastSnooze");
    LAST_START = new LongProperty(tableModelName, "lastStart");
    // Kept in a local variable rather than a public field, yet it is still a real column: it fills
    // slot 13 of PROPERTIES and gets a FALSE default below.
    BooleanProperty fullScreenAlarm = new BooleanProperty(tableModelName, "isFullScreenAlarm", "DEFAULT 0");
    ALARM_TYPE = new IntegerProperty(tableModelName, "alarmType", "DEFAULT 2");
    RING_IN_SILENT_MODE = new BooleanProperty(tableModelName, "ringInSilentMode", "DEFAULT 0");
    IS_DELETED = new BooleanProperty(tableModelName, "isDeleted", "DEFAULT 0");
    ACTIVATE_VOICE_ALARM = new BooleanProperty(tableModelName, "activateVoiceAlarm", "DEFAULT 0");
    ALARM_FILE_NAME = new StringProperty(tableModelName, "alarmFileName");
    IMAGE = new StringProperty(tableModelName, "image");
    TAG = new StringProperty(tableModelName, "tag");
    COLOR = new StringProperty(tableModelName, "color");
    HIDDEN = new BooleanProperty(tableModelName, "isHidden", "DEFAULT 0");
    PREMIUM = new BooleanProperty(tableModelName, "isPremium", "DEFAULT 0");
    // Each alias is the same Property object as its column, so TITLE and NAME, for example,
    // address one column in queries and in get/set.
    TITLE = NAME;
    SOUND_FILE = ALARM_FILE_NAME;
    DELETED = IS_DELETED;
    typeProperty = TYPE;

    // The array index is the column order. Indices 0–23 must each be filled exactly once.
    PROPERTIES[0] = ID;
    PROPERTIES[1] = CREATED_AT;
    PROPERTIES[2] = UPDATED_AT;
    PROPERTIES[3] = NB_SKIP;
    PROPERTIES[4] = NB_DONE;
    PROPERTIES[5] = NB_SNOOZE;
    PROPERTIES[6] = STREAK;
    PROPERTIES[7] = NAME;
    PROPERTIES[8] = TYPE;
    PROPERTIES[9] = LAST_SKIP;
    PROPERTIES[10] = LAST_DONE;
    PROPERTIES[11] = LAST_SNOOZE;
    PROPERTIES[12] = LAST_START;
    PROPERTIES[13] = fullScreenAlarm;
    PROPERTIES[14] = ALARM_TYPE;
    PROPERTIES[15] = RING_IN_SILENT_MODE;
    PROPERTIES[16] = IS_DELETED;
    PROPERTIES[17] = ACTIVATE_VOICE_ALARM;
    PROPERTIES[18] = ALARM_FILE_NAME;
    PROPERTIES[19] = IMAGE;
    PROPERTIES[20] = TAG;
    PROPERTIES[21] = COLOR;
    PROPERTIES[22] = HIDDEN;
    PROPERTIES[23] = PREMIUM;

    // Filled only after all 24 slots are set. Each put is keyed by the column name and matches its
    // DEFAULT clause, for example alarmType is 2 and name is the empty string.
    DEFAULT_VALUES = new Ritual().newValuesStorage();
    DEFAULT_VALUES.put(NB_SKIP.getName(), 0);
    DEFAULT_VALUES.put(NB_DONE.getName(), 0);
    DEFAULT_VALUES.put(NB_SNOOZE.getName(), 0);
    DEFAULT_VALUES.put(STREAK.getName(), 0);
    DEFAULT_VALUES.put(NAME.getName(), "");
    // The isFullScreenAlarm column can be reached only through this local variable, so its default
    // has to be added here.
    DEFAULT_VALUES.put(fullScreenAlarm.getName(), Boolean.FALSE);
    DEFAULT_VALUES.put(ALARM_TYPE.getName(), 2);
    DEFAULT_VALUES.put(RING_IN_SILENT_MODE.getName(), Boolean.FALSE);
    DEFAULT_VALUES.put(IS_DELETED.getName(), Boolean.FALSE);
    DEFAULT_VALUES.put(ACTIVATE_VOICE_ALARM.getName(), Boolean.FALSE);
    DEFAULT_VALUES.put(HIDDEN.getName(), Boolean.FALSE);
    DEFAULT_VALUES.put(PREMIUM.getName(), Boolean.FALSE);
  }
}
