// Stand-in for the shipped build's y90.j_2, Firebase Dynamic Links' short link result: e() is the
// short link.
package y90;

import android.net.Uri;

public final class j_2 {
    private final Uri shortLink;

    public j_2(Uri shortLink) {
        this.shortLink = shortLink;
    }

    public Uri e() {
        return shortLink;
    }
}
