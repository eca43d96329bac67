// Stand-in for the shipped build's obfuscated name of Guava's Suppliers: a memoizes a supplier.
package r80;

import com.google.common.base.Supplier;
import com.google.common.base.Suppliers;

public final class s_2 {
    private s_2() {
    }

    public static <T> Supplier<T> a(Supplier<T> delegate) {
        return Suppliers.memoize(delegate);
    }
}
