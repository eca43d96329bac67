package co.sylavik.shared.data;

import app.codec.SerializerHolder;

import co.sylavik.shared.Ln;
import co.sylavik.shared.operation.base.Operation;

import com.yahoo.squidb.data.AbstractModel;
import com.yahoo.squidb.data.TableModel;
import com.yahoo.squidb.data.ValuesStorage;

import md0.EntryColumns;
import md0.EntryColumns.ColumnDefinition;
import md0.EntryColumns.LongColumn;
import md0.SquidTable;
import com.yahoo.squidb.sql.TableModelName;

/**
 * Table model of an operation waiting to run: the operation as JSON, made and read through
 * SerializerHolder.serializer, and when it was queued. Its table and JSON column are the
 * "operationholder" and "data" that SyncRefactorUpdate (update 16's chain) reads.
 */
public final class QueuedOperation extends TableModel {
    public static final EntryColumns<?>[] columns = new EntryColumns<?>[3];

    public static final SquidTable table = new SquidTable(QueuedOperation.class, columns, "operationholder", null);

    public static final LongColumn ID;

    public static final LongColumn createdAtColumn;

    public static final ColumnDefinition operationColumn;

    public static final ValuesStorage defaultValues;

    static {
        TableModelName tableModelName = new TableModelName(QueuedOperation.class, table.getName());
        ID = new LongColumn(tableModelName, "_id", "PRIMARY KEY AUTOINCREMENT");
        table.setRowIdProperty(ID);
        createdAtColumn = new LongColumn(tableModelName, "createdAt");
        operationColumn = new ColumnDefinition(tableModelName, "data", "NOT NULL");
        columns[0] = ID;
        columns[1] = createdAtColumn;
        columns[2] = operationColumn;
        defaultValues = new QueuedOperation().newValuesStorage();
    }

    /** The operation read back once from its JSON. */
    private transient Operation operation;

    public final long getId() {
        return getRowId();
    }

    public final String getSerializedOperation() {
        return get(operationColumn);
    }

    /**
     * Null when the stored JSON cannot be read back.
     */
    public final Operation getOperation() {
        if (operation == null && getSerializedOperation() != null) {
            try {
                operation = (Operation) SerializerHolder.serializer.deserialize(getSerializedOperation());
            } catch (Exception e) {
                Ln.e("QueuedOperation", e, "Failed to read operation %s", getSerializedOperation());
            }
        }
        return operation;
    }

    /**
     * Keeps the operation and its JSON; the JSON stays unset when the operation cannot be written.
     */
    public final void setOperation(Operation operation) {
        this.operation = operation;
        try {
            set(operationColumn, SerializerHolder.serializer.serialize(operation));
        } catch (Exception e) {
            Ln.e("QueuedOperation", e, "Failed to write operation %s", operation);
        }
    }

    @Override
    public final AbstractModel clone() {
        return (QueuedOperation) super.clone();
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
        return ID;
    }

    @Override
    public final TableModel setRowId(long rowId) {
        super.setRowId(rowId);
        return this;
    }

    @Override
    public final String toString() {
        return "QueuedOperation{id=" + getRowId() + ", createdAt=" + get(createdAtColumn) + ", operation=" + getSerializedOperation() + "}";
    }
}
