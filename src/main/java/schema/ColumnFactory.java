package schema;

import com.yahoo.squidb.sql.Property;

/**
 * Makes a model's row id column the table's row id and declares the model's text primary key
 * column.
 */
public final class ColumnFactory {
    private ColumnFactory() {
    }

    public static Property.StringProperty primaryKeyColumn(md0.f0_2 table, md0.a0_2<?> rowIdColumn,
                                                           md0.g0_2 model, String name, String constraints) {
        table.setRowIdProperty(rowIdColumn);
        return new Property.StringProperty(model, name, constraints);
    }
}
