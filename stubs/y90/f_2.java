// Stand-in for the shipped build's y90.f_2, one of Firebase Dynamic Links' parameter groups (the
// navigation info parameters): a holds its Bundle, which the caller copies into the link's parameters.
package y90;

import android.os.Bundle;

public final class f_2 {
    public final Bundle a;

    public f_2(Bundle a) {
        this.a = a;
    }
}
