package schema;

import md0.EntryColumns;

/**
 * Makes a model's row id column the table's row id and declares the model's text id column.
 */
public final class SchemaHelper {
    private SchemaHelper() {
    }

    public static EntryColumns.StringColumn registerAndCreate(md0.f0_2 table, md0.a0_2<?> rowIdColumn,
                                                              md0.g0_2 model, String name, String constraints) {
        table.setRowIdProperty(rowIdColumn);
        return new EntryColumns.StringColumn(model, name, constraints);
    }
}
