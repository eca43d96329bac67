/*
 * Row model for the editorialstackedbuttons table: a uid primary key, a title, three image columns
 * and a generatedAt timestamp. The static block creates the column descriptors, places them in
 * columns slots 0 through 6, and records empty-string defaults for the four text columns; the
 * class exposes no column getters of its own.
 */
package co.sylavik.shared.data;

import com.yahoo.squidb.data.AbstractModel;
import com.yahoo.squidb.data.TableModel;
import com.yahoo.squidb.data.ValuesStorage;
import util.ColumnRegistration;
import md0.EntryColumns;
import md0.EntryColumns.ColumnDefinition;
import md0.EntryColumns.LongColumn;
import md0.SquidTable;
import md0.TableDefinition;

public final class EditorialStackedButtons extends TableModel {
    /**
     * Seven slots, one for each assignment from columns[0] to columns[6] in the static block; a
     * new column needs both a larger size and a new assignment.
     */
    public static final EntryColumns<?>[] columns = new EntryColumns<?>[7];

    public static final SquidTable table = new SquidTable(EditorialStackedButtons.class, columns, "editorialstackedbuttons", null);

    public static final LongColumn rowIdColumn;

    public static final ColumnDefinition uidColumn;
    public static final ColumnDefinition titleColumn;
    public static final ColumnDefinition topImageColumn;
    public static final ColumnDefinition middleImageColumn;
    public static final ColumnDefinition bottomImageColumn;
    public static final LongColumn generatedAtColumn;

    public static final ValuesStorage defaultValues;

    static {
        TableDefinition tableModelName = new TableDefinition(EditorialStackedButtons.class, table.getName());
        rowIdColumn = new LongColumn(tableModelName, "rowid");
        // The primary key column is named "uid" here, and it is built through ColumnRegistration
        // with the table and the row id column rather than constructed directly.
        uidColumn = ColumnRegistration.registerAndCreate(table, rowIdColumn, tableModelName, "uid","PRIMARY KEY");
        titleColumn = new ColumnDefinition(tableModelName, "title","DEFAULT ''");
        topImageColumn = new ColumnDefinition(tableModelName, "topImage", "DEFAULT ''");
        middleImageColumn = new ColumnDefinition(tableModelName, "middleImage", "DEFAULT ''");
        bottomImageColumn = new ColumnDefinition(tableModelName, "bottomImage", "DEFAULT ''");
        generatedAtColumn = new LongColumn(tableModelName, "generatedAt");
        columns[0] = rowIdColumn;
        columns[1] = uidColumn;
        columns[2] = titleColumn;
        columns[3] = topImageColumn;
        columns[4] = middleImageColumn;
        columns[5] = bottomImageColumn;
        columns[6] = generatedAtColumn;
        // The empty strings put here mirror the DEFAULT '' clauses above; generatedAt has neither
        // an SQL default nor an entry here.
        defaultValues = new EditorialStackedButtons().newValuesStorage();
        defaultValues.put(titleColumn.getName(), "");
        defaultValues.put(topImageColumn.getName(), "");
        defaultValues.put(middleImageColumn.getName(), "");
        defaultValues.put(bottomImageColumn.getName(), "");
    }

    @Override
    public final AbstractModel clone() {
        return (EditorialStackedButtons) super.clone();
    }

    @Override
    public final ValuesStorage getDefaultValues() {
        return defaultValues;
    }

    @Override
    public final long getRowId() {
        return super.getRowId();
    }

    @Override
    public final LongColumn getRowIdProperty() {
        return rowIdColumn;
    }

    @Override
    public final TableModel setRowId(long rowId) {
        // Returns this so a caller can chain after setting the row id.
        super.setRowId(rowId);
        return this;
    }

}
