// Stand-in for the shipped build's y90.d_2, one of Firebase Dynamic Links' parameter groups (the
// iOS parameters): a holds its Bundle, which the caller copies into the link's parameters.
package y90;

import android.os.Bundle;

public final class d_2 {
    public final Bundle a;

    public d_2(Bundle a) {
        this.a = a;
    }
}
