// Stand-in for an obfuscated Kotlin-reflection class: a fully qualified name ("kotlin.collections");
// c gives the name of a child (this name, a dot, the child's name).
package og0;

public final class c_2 {
    private final String fqName;

    public c_2(String fqName) {
        this.fqName = fqName;
    }

    public c_2 c(f_2 name) {
        return new c_2(fqName.isEmpty() ? name.b() : fqName + "." + name.b());
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof c_2 && ((c_2) o).fqName.equals(fqName);
    }

    @Override
    public int hashCode() {
        return fqName.hashCode();
    }

    @Override
    public String toString() {
        return fqName;
    }
}
