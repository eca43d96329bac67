// Stand-in for a shipped-build (obfuscated) class of the Facebook SDK's login (sign-in is not rebuilt
// here: no Facebook app or server is reached). PKCE helpers: b checks a code verifier
// (43 to 128 unreserved characters), a makes its S256 challenge (base64url SHA-256, no padding).
package com.facebook.login;

import android.util.Base64;

import com.facebook.FacebookException;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

public final class a0_2 {
    private a0_2() {
    }

    public static boolean b(String codeVerifier) {
        if (codeVerifier == null || codeVerifier.length() < 43 || codeVerifier.length() > 128) {
            return false;
        }
        return codeVerifier.matches("^[-._~A-Za-z0-9]+$");
    }

    public static String a(String codeVerifier) throws FacebookException {
        if (!b(codeVerifier)) {
            throw new FacebookException("Invalid Code Verifier.");
        }
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(codeVerifier.getBytes(StandardCharsets.US_ASCII));
            return Base64.encodeToString(digest, Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
        } catch (Exception e) {
            throw new FacebookException(e.getMessage(), e);
        }
    }
}
