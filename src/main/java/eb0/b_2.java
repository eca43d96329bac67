/*
 * Abstract source of a set of string keys read through a().
 */
package eb0;

import java.util.Set;

public abstract class b_2 {
    public abstract Set<String> a();
}
