/*
 * Declares the SquiDB table model for the "interactionholder" table: a static block builds the
 * table, its seven columns and the shared default values once, and instances read and write rows
 * through those column properties. The row id, uid, interaction, scheduled time and campaign flag
 * are exposed as static fields, while the device token and schedule state columns exist only in
 * the table's column array. toString reports just the four exposed data columns.
 */
package co.sylavik.shared.data;

import com.yahoo.squidb.data.AbstractModel;
import com.yahoo.squidb.data.TableModel;
import com.yahoo.squidb.data.ValuesStorage;
import com.yahoo.squidb.sql.Property;
import com.yahoo.squidb.sql.Table;
import com.yahoo.squidb.sql.TableModelName;

import schema.ColumnFactory;

public final class InteractionReminder extends TableModel {

    public static final Table table;

    public static final Property.LongProperty rowIdColumn;

    public static final Property.StringProperty uidColumn;

    public static final Property.StringProperty interactionColumn;

    public static final Property.LongProperty scheduledTimeColumn;

    public static final Property.BooleanProperty isPartOfCampaignColumn;

    public static final ValuesStorage defaultValues;

    static {
        // Sized for exactly seven columns; the slots are filled below, once the table and the
        // model name that each column needs exist.
        Property<?>[] properties = new Property<?>[7];
        table = new Table(InteractionReminder.class, properties, "interactionholder", null);
        // The model name is taken from the table's name, so the table has to be built before any
        // column.
        TableModelName modelName = new TableModelName(InteractionReminder.class, table.getName());
        rowIdColumn = new Property.LongProperty(modelName, "rowid");
        uidColumn = ColumnFactory.primaryKeyColumn(table, rowIdColumn, modelName, "id", "PRIMARY KEY");
        interactionColumn = new Property.StringProperty(modelName, "interaction");
        // Kept local, like the schedule state column below: both are registered in the table, but
        // no field here exposes them.
        Property.StringProperty deviceTokenColumn = new Property.StringProperty(modelName, "deviceToken");
        scheduledTimeColumn = new Property.LongProperty(modelName, "scheduledTime");
        isPartOfCampaignColumn = new Property.BooleanProperty(modelName, "isPartOfCampaign");
        Property.EnumProperty scheduleStateColumn = new Property.EnumProperty(modelName, "scheduleState");
        properties[0] = rowIdColumn;
        properties[1] = uidColumn;
        properties[2] = interactionColumn;
        properties[3] = deviceTokenColumn;
        properties[4] = scheduledTimeColumn;
        properties[5] = isPartOfCampaignColumn;
        properties[6] = scheduleStateColumn;
        // Taken only after every column is in place; nothing is put into it here.
        defaultValues = new InteractionReminder().newValuesStorage();
    }

    @Override
    public ValuesStorage getDefaultValues() {
        return defaultValues;
    }

    @Override
    public AbstractModel clone() {
        // The cast checks that the library's copy is still an InteractionReminder before handing
        // it back.
        return (InteractionReminder) super.clone();
    }

    @Override
    public Property.LongProperty getRowIdProperty() {
        return rowIdColumn;
    }

    @Override
    public long getRowId() {
        return super.getRowId();
    }

    @Override
    public TableModel setRowId(long id) {
        // Returns this so callers can chain further calls on the same model.
        super.setRowId(id);
        return this;
    }

    @Override
    public String toString() {
        return "InteractionReminderSpec{" +
                "uid=" + get(uidColumn) +
                ", interaction='" + get(interactionColumn) + '\'' +
                ", scheduledTime=" + get(scheduledTimeColumn) +
                ", isPartOfCampaign=" + get(isPartOfCampaignColumn) +
                "}";
    }

}
