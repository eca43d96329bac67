// Stand-in for the shipped build's y90.c_2, one of Firebase Dynamic Links' parameter groups (the
// Google Analytics (utm) parameters): a holds its Bundle, which the caller copies into the link's parameters.
package y90;

import android.os.Bundle;

public final class c_2 {
    public final Bundle a;

    public c_2(Bundle a) {
        this.a = a;
    }
}
