/*
 * Maps a row of the "card" table to a model with a type, five boolean flags, a text data field and
 * creation and update times. Its auto-incrementing id column also serves as the row id property.
 * The static block builds the ten columns, passes the id to the table, and fills defaultValues
 * with the same values that the column DEFAULT clauses declare, so a new model and a new row start
 * alike. Timestamps are kept as epoch milliseconds and converted to and from Joda DateTime, and
 * the type is stored as the name of a CardType constant and read back with valueOf.
 */
package co.sylavik.shared.data;

import co.sylavik.shared.util.RuntimeAssert;
import co.sylavik.shared.data.enums.CardType;

import org.joda.time.DateTime;

public final class Card extends com.yahoo.squidb.data.TableModel {
    // Filled in the static block below, after the table has been created.
    public static final md0.a0_2<?>[] columns = new md0.a0_2[10];
    public static final md0.f0_2 table = new md0.f0_2(Card.class, columns, "card", null);
    public static final md0.a0_2.d_2 idColumn;
    public static final md0.a0_2.d_2 createdAtColumn;
    public static final md0.a0_2.d_2 updatedAtColumn;
    public static final md0.a0_2.b_2<CardType> typeColumn;
    public static final md0.a0_2.a_2 isDeletedColumn;
    public static final md0.a0_2.a_2 canDismissColumn;
    public static final md0.a0_2.g_2 dataColumn;
    public static final md0.a0_2.a_2 isOfferColumn;
    public static final md0.a0_2.a_2 isCompletedColumn;
    public static final md0.a0_2.a_2 isOpenColumn;
    public static final com.yahoo.squidb.data.ValuesStorage defaultValues;

    public final DateTime getCreatedAt() {
        // The containsNonNullValue guard makes a missing value return null instead of a DateTime;
        // stored millis of 0 would give the epoch instant.
        Long createdAt = containsNonNullValue(createdAtColumn)
                ? get(createdAtColumn)
                : null;
        return createdAt
                != null
                ? new DateTime(createdAt)
                : null;
    }

    public final String getData() {
        return get(dataColumn);
    }

    public final CardType getType() {
        String planTypeString = get(typeColumn);
        // Null stays null; a stored name with no matching CardType constant makes valueOf throw
        // IllegalArgumentException, which toString below catches.
        return planTypeString
                == null
                ? null
                : CardType.valueOf(planTypeString);
    }

    @Override
    public final com.yahoo.squidb.data.AbstractModel clone() {
        return (co.sylavik.shared.data.Card) super.clone();
    }

    /**
     * Reads the row id under its own name; its value lives in the id column, which
     * getRowIdProperty names.
     */
    public final long getRowIdValue() {
        return super.getRowId();
    }

    public final void setCreatedAt(DateTime time) {
        // A null time stores null rather than 0; otherwise the DateTime's epoch milliseconds are
        // stored, the form getCreatedAt converts back.
        Long millis = time == null ? null : Long.valueOf(time.getMillis());
        set(createdAtColumn, millis);
    }

    public final void setData(String value) {
        set(dataColumn, value);
    }

    @Override
    public final com.yahoo.squidb.data.ValuesStorage getDefaultValues() {
        return defaultValues;
    }

    @Override
    public final md0.a0_2.d_2 getRowIdProperty() {
        return idColumn;
    }

    public final void setUpdatedAt(DateTime time) {
        // Same conversion as setCreatedAt: null stays null, otherwise epoch milliseconds are
        // stored.
        Long millis = time == null ? null : Long.valueOf(time.getMillis());
        set(updatedAtColumn, millis);
    }

    @Override
    public final com.yahoo.squidb.data.TableModel setRowId(long rowId) {
        super.setRowId(rowId);
        return this;
    }

    @Override
    public final String toString() {
        r80.i_2.a_2 helper = r80.i_2.b(this);
        // The row id is added first, with no label; the type follows under "type".
        helper.b(this.getRowIdValue());

        CardType type;
        // Catching the exception lets a card whose stored type has no CardType constant still
        // print. The raw value goes to RuntimeAssert and the type is shown as null.
        try {
            type = this.getType();
        }
        catch (IllegalArgumentException e) {
            RuntimeAssert.crashInDebug("Unhandled Card Type: %s",
                    get(typeColumn));
            type = null;
        }

        helper.c((Object) type, "type");
        return helper.toString();
    }

    static {
        md0.g0_2 card = new md0.g0_2(Card.class, table.f());
        // The AUTOINCREMENT primary key is passed to table.j right after it is built, and
        // getRowIdProperty returns this same column.
        idColumn
                = new md0.a0_2.d_2(card, "id", "PRIMARY KEY AUTOINCREMENT");
        table.j(idColumn);
        createdAtColumn
                = new md0.a0_2.d_2(card, "createdAt");
        updatedAtColumn
                = new md0.a0_2.d_2(card, "updatedAt");
        typeColumn
                = new md0.a0_2.b_2<>(card, "type");
        isDeletedColumn
                = new md0.a0_2.a_2(card, "isDeleted", "DEFAULT 0");
        canDismissColumn
                = new md0.a0_2.a_2(card, "canDismiss", "DEFAULT 1");
        // The empty-string default is repeated in defaultValues below, so a new model and a new
        // row both start with "" for data.
        dataColumn
                = new md0.a0_2.g_2(card, "data", "DEFAULT ''");
        isOfferColumn
                = new md0.a0_2.a_2(card, "isOffer", "DEFAULT 0");
        isCompletedColumn
                = new md0.a0_2.a_2(card, "isCompleted", "DEFAULT 0");
        isOpenColumn
                = new md0.a0_2.a_2(card, "isOpen", "DEFAULT 0");
        columns[0] = idColumn;
        columns[1] = createdAtColumn;
        columns[2] = updatedAtColumn;
        columns[3] = typeColumn;
        columns[4] = isDeletedColumn;
        columns[5] = canDismissColumn;
        columns[6] = dataColumn;
        columns[7] = isOfferColumn;
        columns[8] = isCompletedColumn;
        columns[9] = isOpenColumn;
        // Each put mirrors a DEFAULT clause: 0 becomes Boolean.FALSE, 1 becomes Boolean.TRUE and
        // '' becomes "", which leaves canDismiss as the only flag starting true. Columns with no
        // DEFAULT, such as type and the timestamps, get no entry.
        defaultValues = (new Card()).newValuesStorage();
        defaultValues.put(isDeletedColumn.f(),
                Boolean.FALSE);
        defaultValues.put(canDismissColumn.f(),
                Boolean.TRUE);
        defaultValues.put(dataColumn.f(), "");
        defaultValues.put(isOfferColumn.f(),
                Boolean.FALSE);
        defaultValues.put(isCompletedColumn.f(),
                Boolean.FALSE);
        defaultValues.put(isOpenColumn.f(),
                Boolean.FALSE);
    }
}
