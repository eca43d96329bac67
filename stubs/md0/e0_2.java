// Stand-in for the shipped build's obfuscated name of SquiDB's SqlTable: something with a name that
// can be selected from; e is its name.
package md0;

public abstract class e0_2 {
    public final String e;
    final Class<?> modelClass;

    protected e0_2(Class<?> modelClass, String name) {
        this.modelClass = modelClass;
        this.e = name;
    }

    public String f() {
        return e;
    }

    public String getName() {
        return e;
    }

    public Class<?> getModelClass() {
        return modelClass;
    }
}
