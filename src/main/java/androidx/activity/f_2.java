/*
 * Collects small static helpers with no shared state (integer remappings, hash-combining steps,
 * string joins, logging and a null-or-throw check) alongside a b1_2.d_2 implementation. That
 * implementation answers a q1_2 request with a new Surface sized from the request and passes both
 * Surface and texture on to d_2.
 */
package androidx.activity;

import app.camera.impl.b1_2;
import app.camera.impl.q1_2;

import android.graphics.SurfaceTexture;
import android.view.Surface;

import androidx.fragment.app.FragmentManager;

import com.ironsource.mediationsdk.logger.IronLog;

import g0.d_2;

import s0.a1_2;

public final class f_2 implements b1_2.d_2 {
    /**
     * Remaps 1 to 1, 2 to 0, 3 to 3 and 4 to 2; any other value reaches throw null, a
     * NullPointerException.
     */
    public static int b(final int n) {
        if (n == 1) {
            return 1;
        }
        if (n == 2) {
            return 0;
        }
        if (n == 3) {
            return 3;
        }
        if (n == 4) {
            return 2;
        }
        throw null;
    }

    /**
     * One hash-chain step: c("ab", 1, 31) = 31 * (1 + 3105) = 96286; overflow wraps silently.
     */
    public static int c(String str, int n, int factor) {
        return factor * (n + str.hashCode());
    }

    /**
     * Boolean.hashCode gives 1231 for true and 1237 for false, so d(true, 0, 31) = 38161.
     */
    public static int d(boolean bool, int n, int factor) {
        return factor * (n + Boolean.hashCode(bool));
    }

    public static androidx.fragment.app.a_2 e(FragmentManager fragment, FragmentManager source) {
        // getClass() only forces a NullPointerException for a null first argument; the result is
        // built from source alone.
        fragment.getClass();
        return new androidx.fragment.app.a_2(source);
    }

    public static String f(String str, long number, String str2) {
        return new StringBuilder(str).append(number).append(str2).toString();
    }

    /**
     * Appends after whatever the builder already holds and returns its full contents, prefix
     * included.
     */
    public static String g(StringBuilder stringBuilder, String str, String str2, String str3, String str4) {
        stringBuilder.append(str);
        stringBuilder.append(str2);
        stringBuilder.append(str3);
        stringBuilder.append(str4);
        return stringBuilder.toString();
    }

    public static void h(Number index, a1_2.b_2 value, String message, n1.h_2 diffHelper, int newSize) {
        index.intValue();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, message);

        diffHelper.v(newSize);
    }

    /**
     * Returns only for null; every non-null argument throws ClassCastException.
     */
    public static void i(Object object) {
        if (object != null) {
            throw new ClassCastException();
        }
    }

    public static void j(final String str, final String str2, final IronLog ironLog) {
        ironLog.verbose(new StringBuilder(str).append(str2).toString());
    }

    /**
     * 1 gives "DESC", 2 "ASC", 3 "RAW"; any other value throws NullPointerException.
     */
    public static String k(int n) {
        if (n != 1) {
            if (n == 2) {
                return "ASC";
            }
            if (n == 3) {
                return "RAW";
            }
            throw null;
        }
        else {
            return "DESC";
        }
    }

    /**
     * Maps "L", "M", "Q", "H" to 1 through 4; null throws NullPointerException, any other string
     * IllegalArgumentException naming the value.
     */
    public static int l(final String s) {
        if (s == null) {
            throw new NullPointerException("Name is null");
        }
        if (s.equals("L")) {
            return 1;
        }
        if (s.equals("M")) {
            return 2;
        }
        if (s.equals("Q")) {
            return 3;
        }
        if (s.equals("H")) {
            return 4;
        }
        throw new IllegalArgumentException("No enum constant com.google.zxing.qrcode.decoder.ErrorCorrectionLevel.".concat(s));
    }
    
    @Override
    public void a(q1_2 request) {
        SurfaceTexture surfaceTexture = new SurfaceTexture(0);
        
        surfaceTexture.setDefaultBufferSize(request.b.getWidth(), request.b.getHeight());
        // The texture is detached from its GL context right after creation, before it is wrapped
        // in the Surface.
        surfaceTexture.detachFromGLContext();
        
        Surface surface = new Surface(surfaceTexture);
        request.a(surface, a.b_2.x(), new d_2(surfaceTexture, surface));
    }
}
