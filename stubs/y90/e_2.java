// Stand-in for the shipped build's y90.e_2, one of Firebase Dynamic Links' parameter groups (the
// iTunes Connect analytics parameters): a holds its Bundle, which the caller copies into the link's parameters.
package y90;

import android.os.Bundle;

public final class e_2 {
    public final Bundle a;

    public e_2(Bundle a) {
        this.a = a;
    }
}
