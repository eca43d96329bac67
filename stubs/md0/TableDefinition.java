// Stand-in for another shipped-build name of SquiDB's TableModelName (see g0_2).
package md0;

public class TableDefinition extends g0_2 {
    public TableDefinition(Class<?> modelClass, String tableName) {
        super(modelClass, tableName);
    }
}
