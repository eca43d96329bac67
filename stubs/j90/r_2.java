// Stand-in for the shipped build's obfuscated name of the Firebase components' qualified type: a
// component type (b) under a qualifier (a); a(type) makes the unqualified key of a type.
package j90;

public final class r_2 {
    public final Class<?> a;
    public final Class<?> b;

    public r_2(Class<?> qualifier, Class<?> type) {
        this.a = qualifier;
        this.b = type;
    }

    public static r_2 a(Class<?> type) {
        return new r_2(Void.class, type);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof r_2 && ((r_2) other).a == a && ((r_2) other).b == b;
    }

    @Override
    public int hashCode() {
        return a.hashCode() * 31 + b.hashCode();
    }
}
