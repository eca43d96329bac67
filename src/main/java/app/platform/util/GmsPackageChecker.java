/*
 * Checks that a uid owns the Google Play services package and that the installed package has an
 * accepted signature. AppOpsManager confirms ownership first; the package is then loaded with its
 * signatures and checked through SignatureVerifier.
 */
package app.platform.util;

import android.annotation.TargetApi;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import app.device.PackageQuery;
import app.device.PackageQueryHolder;
import app.platform.signature.PlayServicesUtil;
import app.platform.signature.SignatureVerifier;

public final class GmsPackageChecker {
    public static boolean isGmsPackageValid(int uid, Context context) {
        // Ownership is checked first, so a uid that does not own the package fails before
        // PackageManager is queried.
        if (!isPackageUidMatch(context, "com.google.android.gms", uid)) {
            return false;
        }
        PackageManager packageManager = context.getPackageManager();
        PackageInfo packageInfo;
        try {
            // 64 is PackageManager.GET_SIGNATURES, which is needed so packageInfo carries the
            // signatures the verifier checks.
            packageInfo = packageManager.getPackageInfo("com.google.android.gms", 64);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
        SignatureVerifier verifier = SignatureVerifier.getInstance(context);
        // A package that passes isGoogleSigned with false is accepted immediately. One that passes
        // only with true is accepted only if honorsDebugCertificates returns true for the
        // verifier's context.
        return packageInfo != null && (SignatureVerifier.isGoogleSigned(packageInfo, false)
                || SignatureVerifier.isGoogleSigned(packageInfo, true) && PlayServicesUtil.honorsDebugCertificates(verifier.context));
    }

    @TargetApi(19)
    public static boolean isPackageUidMatch(Context context, String packageName, int uid) {
        PackageQuery packageQuery = PackageQueryHolder.getInstance(context);
        boolean matches = false;
        try {
            AppOpsManager appOpsManager = (AppOpsManager) packageQuery.context.getSystemService(Context.APP_OPS_SERVICE);
            if (appOpsManager == null) {
                throw new NullPointerException("context.getSystemService(Context.APP_OPS_SERVICE) is null");
            }
            // checkPackage throws SecurityException when the uid does not own the package, and
            // that is reported as false. The NullPointerException for a missing service is not
            // caught and propagates.
            appOpsManager.checkPackage(uid, packageName);
            matches = true;
        } catch (SecurityException e) {
        }
        return matches;
    }
}
