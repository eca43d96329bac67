// Stand-in for the shipped build's y90.g_2, one of Firebase Dynamic Links' parameter groups (the
// social meta tag parameters): a holds its Bundle, which the caller copies into the link's parameters.
package y90;

import android.os.Bundle;

public final class g_2 {
    public final Bundle a;

    public g_2(Bundle a) {
        this.a = a;
    }
}
