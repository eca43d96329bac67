/*
 * Maps a SquiDB table named activationmetricoccurrence in which each row carries one date column,
 * stored as epoch milliseconds and declared NOT NULL PRIMARY KEY, beside SquiDB's rowid. The
 * static block builds the table, its two properties and the default values once, when the class
 * loads. The instance methods hand those shared statics back to SquiDB and render the date for
 * debugging.
 */
package co.sylavik.shared.data;

import org.joda.time.DateTime;

import com.yahoo.squidb.data.AbstractModel;
import com.yahoo.squidb.data.TableModel;
import com.yahoo.squidb.data.ValuesStorage;
import com.yahoo.squidb.sql.Property;
import com.yahoo.squidb.sql.Property.LongProperty;
import md0.SquidTable;
import com.yahoo.squidb.sql.TableModelName;
import objects.ToStringHelper;

public final class ActivationMetricOccurrence extends TableModel {
  public static final SquidTable TABLE;

  public static final LongProperty ROWID;

  public static final LongProperty DATE;

  public static final ValuesStorage DEFAULT_VALUES;


  @Override
  public final ValuesStorage getDefaultValues() {
    return DEFAULT_VALUES;
  }

  @Override
  public final LongProperty getRowIdProperty() {
    return ROWID;
  }

  @Override
  public final long getRowId() {
    return super.getRowId();
  }

  @Override
  public final String toString() {
    ToStringHelper.Builder builder = ToStringHelper.newHelper(this);
    // containsNonNullValue is checked first, so a missing or null date prints as null and is never
    // passed to DateTime.
    builder.add(containsNonNullValue(DATE) ? new DateTime(get(DATE)) : null, "date");
    return builder.toString();
  }

  @Override
  public final AbstractModel clone() {
    return (ActivationMetricOccurrence) super.clone();
  }

  @Override
  public final TableModel setRowId(long rowId) {
    super.setRowId(rowId);
    return this;
  }

  static {
    // The array reaches the SquidTable while still empty; both slots are filled further down, once
    // the properties exist.
    Property<?>[] properties = new Property[2];
    TABLE = new SquidTable(ActivationMetricOccurrence.class, properties, "activationmetricoccurrence", null);
    TableModelName tableModelName = new TableModelName(ActivationMetricOccurrence.class, TABLE.getName());
    ROWID = new LongProperty(tableModelName, "rowid");
    TABLE.setRowIdProperty(ROWID);
    DATE = new LongProperty(tableModelName, "date", "NOT NULL PRIMARY KEY");
    properties[0] = ROWID;
    properties[1] = DATE;
    // Created only after both properties exist. Unlike Ritual, no column defaults are put into it.
    DEFAULT_VALUES = new ActivationMetricOccurrence().newValuesStorage();
  }
}
