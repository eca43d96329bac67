/*
 * Maps one row of the "quiz" table for the squidb TableModel layer. The static block builds nine
 * typed columns, collects them in PROPERTIES and derives DEFAULT_VALUES, and the accessors read
 * values through get(column). As a Syncable, the record exposes the id column as its uid, the
 * updatedAt millis as a DateTime and its single image as its asset list.
 */
package app.quiz.data;

import app.camera.UnitNames;

import com.yahoo.squidb.data.AbstractModel;
import com.yahoo.squidb.data.TableModel;
import com.yahoo.squidb.data.ValuesStorage;

import java.util.Arrays;
import java.util.List;

import md0.EntryColumns;
import md0.SquidTable;
import md0.g0_2;

import org.joda.time.DateTime;

import objects.ToStringHelper;

import app.repository.Syncable;

public final class QuizRecord extends TableModel implements Syncable {

    /**
     * Created empty and passed to TABLE on the next line; the static block below fills its nine
     * slots in the order rowid, id, createdAt, updatedAt, title, subtitle, image, content,
     * accentColor.
     */
    public static final EntryColumns<?>[] PROPERTIES = new EntryColumns[9];

    public static final SquidTable TABLE = new SquidTable(QuizRecord.class, PROPERTIES, "quiz", null);

    public static final EntryColumns.LongColumn ROW_ID;
    public static final EntryColumns.StringColumn ID;
    public static final EntryColumns.LongColumn CREATED_AT;
    public static final EntryColumns.LongColumn UPDATED_AT;
    public static final EntryColumns.StringColumn TITLE;
    public static final EntryColumns.StringColumn SUBTITLE;
    public static final EntryColumns.StringColumn IMAGE;
    public static final EntryColumns.StringColumn CONTENT;
    public static final EntryColumns.StringColumn ACCENT_COLOR;

    public static final ValuesStorage DEFAULT_VALUES;

    static {
        g0_2 TABLE__REF = new g0_2(QuizRecord.class, TABLE.getName());

        ROW_ID = new EntryColumns.LongColumn(TABLE__REF, "rowid");
        // The id column is created through UnitNames.registerAndCreate with the table, the rowid
        // column and the constraint text, while every other column is constructed directly.
        ID = (EntryColumns.StringColumn) UnitNames.registerAndCreate(TABLE, ROW_ID, TABLE__REF, "id", "NOT NULL PRIMARY KEY");

        CREATED_AT = new EntryColumns.LongColumn(TABLE__REF, "createdAt", "NOT NULL");

        UPDATED_AT = new EntryColumns.LongColumn(TABLE__REF, "updatedAt", "NOT NULL");

        TITLE = new EntryColumns.StringColumn(TABLE__REF, "title", "NOT NULL");

        SUBTITLE = new EntryColumns.StringColumn(TABLE__REF, "subtitle", "NOT NULL");

        IMAGE = new EntryColumns.StringColumn(TABLE__REF, "image", "NOT NULL");

        CONTENT = new EntryColumns.StringColumn(TABLE__REF, "content", "NOT NULL");

        ACCENT_COLOR = new EntryColumns.StringColumn(TABLE__REF, "accentColor", "NOT NULL");

        PROPERTIES[0] = ROW_ID;
        PROPERTIES[1] = ID;
        PROPERTIES[2] = CREATED_AT;
        PROPERTIES[3] = UPDATED_AT;
        PROPERTIES[4] = TITLE;
        PROPERTIES[5] = SUBTITLE;
        PROPERTIES[6] = IMAGE;
        PROPERTIES[7] = CONTENT;
        PROPERTIES[8] = ACCENT_COLOR;

        // Runs last in the static block, once every column field and PROPERTIES slot has been
        // assigned.
        DEFAULT_VALUES = new QuizRecord().newValuesStorage();
    }

    public final AbstractModel clone() {
        return (QuizRecord)super.clone();
    }

    /**
     * Always a fixed-size list of exactly one element, the image column value; adding to it throws
     * UnsupportedOperationException.
     */
    public final List<String> getAssetList() {
        return Arrays.asList(get(IMAGE));
    }

    public final ValuesStorage getDefaultValues() {
        return DEFAULT_VALUES;
    }

    public final long getRowId() {
        return super.getRowId();
    }

    public final EntryColumns.LongColumn getRowIdProperty() {
        return ROW_ID;
    }

    public final String getUid() {
        return get(ID);
    }

    public final DateTime getUpdatedAt() {
        // Yields null when updatedAt is absent or null; otherwise the stored epoch milliseconds
        // become a Joda DateTime, so 0 gives the start of 1970 UTC, shown in the default zone.
        Long updatedAt = containsNonNullValue(UPDATED_AT) ? get(UPDATED_AT) : null;
        return updatedAt != null ? new DateTime(updatedAt) : null;
    }

    public final TableModel setRowId(long rowId) {
        super.setRowId(rowId);
        return this;
    }

    /**
     * The image value is labelled imageUri here, and createdAt and updatedAt are left out.
     */
    public final String toString() {
        ToStringHelper.FieldsBuilder builder = ToStringHelper.of(this);
        builder.add(getUid(), "id");
        builder.add((String)get(TITLE),"title");
        builder.add((String)get(SUBTITLE), "subtitle");
        builder.add((String)get(IMAGE),"imageUri");
        builder.add((String)get(CONTENT),"content");
        builder.add((String)get(ACCENT_COLOR),"accentColor");

        return builder.toString();
    }
}
