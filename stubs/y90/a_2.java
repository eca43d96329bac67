// Stand-in for the shipped build's y90.a_2, one of Firebase Dynamic Links' parameter groups (the
// Android app parameters (apn, amv, afl)): a holds its Bundle, which the caller copies into the link's parameters.
package y90;

import android.os.Bundle;

public final class a_2 {
    public final Bundle a;

    public a_2(Bundle a) {
        this.a = a;
    }
}
