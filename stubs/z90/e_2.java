// Stand-in for the shipped build's z90.e_2, Firebase Dynamic Links' short-link service: d(params)
// checks that a builder's parameters name a link (a long link, or a domain prefix with a "link"
// parameter); c_2 is a short-link request. No short-link server is reachable here, so doWrite fails
// every request with a FirebaseException.
package z90;

import android.net.Uri;
import android.os.Bundle;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseException;

public final class e_2 {
    public static void d(Bundle params) {
        Uri longLink = params.getParcelable("dynamicLink");
        if (longLink != null) {
            return;
        }
        if (params.getString("domainUriPrefix") == null && params.getString("domain") == null) {
            throw new IllegalArgumentException("FDL domain is missing. Set with setDomainUriPrefix() or setDynamicLinkDomain().");
        }
        Bundle query = params.getBundle("parameters");
        if (query == null || query.getParcelable("link") == null) {
            throw new IllegalArgumentException("Link parameter is missing. Set with setLink().");
        }
    }

    /** A request for the short form of the long link in its parameters. */
    public static final class c_2 {
        public final Bundle a;

        public c_2(Bundle a) {
            this.a = a;
        }
    }

    public Task<Object> doWrite(c_2 request) {
        return Tasks.forException(new FirebaseException("The short dynamic link service is not available."));
    }
}
