// Stand-in for Google Play services' signature verifier (the check that a package is signed with
// Google's release or debug certificate), which GmsPackageChecker calls under this name.
package app.platform.signature;

import android.content.Context;
import android.content.pm.PackageInfo;

public final class SignatureVerifier {
    private static SignatureVerifier instance;

    public final Context context;

    private SignatureVerifier(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static synchronized SignatureVerifier getInstance(Context context) {
        if (instance == null) {
            instance = new SignatureVerifier(context);
        }
        return instance;
    }

    /**
     * Whether the package is signed with one of Google's certificates (the debug ones when
     * debugCertificates is set). The stand-in holds none of those certificates, so no package
     * passes the check.
     */
    public static boolean isGoogleSigned(PackageInfo packageInfo, boolean debugCertificates) {
        return false;
    }
}
