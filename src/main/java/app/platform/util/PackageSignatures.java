/*
 * Computes the SHA-1 digest of an installed package's signing certificate, fetched through
 * PackageQueryHolder with signature data (flag 64).
 */
package app.platform.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import app.device.PackageQueryHolder;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class PackageSignatures {
    @Deprecated
    public static byte[] getSignatureDigest(Context context, String packageName) throws PackageManager.NameNotFoundException {
        PackageInfo packageInfo = PackageQueryHolder.getInstance(context).getPackageInfo(64, packageName);
        // Returns null unless exactly one signature is present, so a package with zero or several
        // signers gets no digest.
        if (!(packageInfo.signatures != null && packageInfo.signatures.length == 1)) {
            return null;
        }
        MessageDigest messageDigest = null;
        int attempt = 0;
        while (true) {
            // Asks for the SHA1 MessageDigest at most twice; if neither attempt succeeds the
            // method returns null instead of throwing.
            if (attempt >= 2) {
                break;
            }
            try {
                messageDigest = MessageDigest.getInstance("SHA1");
                if (messageDigest != null) {
                    break;
                }
            } catch (NoSuchAlgorithmException e) {
            }
            attempt++;
        }
        if (messageDigest == null) {
            return null;
        }
        // Only the first and only signature is hashed, giving a 20-byte SHA-1 digest.
        return messageDigest.digest(packageInfo.signatures[0].toByteArray());
    }
}
