// Stand-in for the shipped build's y90.b_2, Firebase Dynamic Links' link builder: a is the service
// that made it, b the builder's parameters (domain, prefix, api key, long link, suffix) and c the
// link's own query parameters, stored in b under "parameters".
package y90;

import android.os.Bundle;

public final class b_2 {
    public final h_2 a;
    public final Bundle b = new Bundle();
    public final Bundle c = new Bundle();

    b_2(h_2 a) {
        this.a = a;
        b.putBundle("parameters", c);
    }
}
