// Stand-in for the shipped build's obfuscated name of SquiDB's TableModelName: a model class and the
// name of its table.
package md0;

public class g0_2 {
    public final Class<?> modelClass;
    public final String tableName;

    public g0_2(Class<?> modelClass, String tableName) {
        this.modelClass = modelClass;
        this.tableName = tableName;
    }
}
