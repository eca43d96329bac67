// Stand-in for androidx.compose.ui.platform.b2_2, a class into which the app's shrinker merged
// small static helpers from several libraries (string checks, precondition checks, joins,
// hex and URL helpers). Called members only, each doing that helper's plain job.
package androidx.compose.ui.platform;

import android.content.res.TypedArray;
import android.net.Uri;
import android.util.Patterns;
import android.view.View;

import java.util.Arrays;
import java.util.Iterator;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class b2_2 {
    private static final ExecutorService BACKGROUND = Executors.newCachedThreadPool();

    private b2_2() {
    }

    /** True when s is null or empty. */
    public static boolean v0(CharSequence s) {
        return s == null || s.length() == 0;
    }

    /** True when s is null or empty. */
    public static boolean q0(CharSequence s) {
        return s == null || s.length() == 0;
    }

    /** True when s is null or empty. */
    public static boolean w0(CharSequence s) {
        return s == null || s.length() == 0;
    }

    /** True when s is neither null nor empty. */
    public static boolean u0(CharSequence s) {
        return s != null && s.length() > 0;
    }

    /** True when s holds a character other than white space. */
    public static boolean t0(CharSequence s) {
        return !x0(s);
    }

    /** True when s is null, empty or white space only. */
    public static boolean x0(CharSequence s) {
        if (s == null) {
            return true;
        }
        for (int i = 0; i < s.length(); i++) {
            if (!Character.isWhitespace(s.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    /** True when s is an http or https address. */
    public static boolean z0(String s) {
        if (s == null) {
            return false;
        }
        String lower = s.trim().toLowerCase(Locale.ROOT);
        return lower.startsWith("http://") || lower.startsWith("https://");
    }

    /**
     * True when s is a well-formed web address or a file address (file://...), which
     * DeepLinkHandlerManagerImpl.downloadImage copies rather than downloads.
     */
    public static boolean C0(String s) {
        return s != null && (Patterns.WEB_URL.matcher(s).matches() || android.webkit.URLUtil.isFileUrl(s));
    }

    /** True when s is a well-formed e-mail address. */
    public static boolean p0(CharSequence s) {
        return s != null && Patterns.EMAIL_ADDRESS.matcher(s).matches();
    }

    /** True when the asset address names a Lottie animation (a .json file). */
    public static boolean s0(String url) {
        if (url == null) {
            return false;
        }
        String path = Uri.parse(url).getPath();
        return (path != null ? path : url).toLowerCase(Locale.ROOT).endsWith(".json");
    }

    /** The colour string with a leading '#' where it lacks one; null and blank stay as they are. */
    public static String Z0(String color) {
        if (color == null) {
            return null;
        }
        String c = color.trim();
        if (c.isEmpty() || c.startsWith("#")) {
            return c;
        }
        return "#" + c;
    }

    /** s, or "" for null. */
    public static String W(String s) {
        return s == null ? "" : s;
    }

    /** s, or "" for null. */
    public static String c1(String s) {
        return s == null ? "" : s;
    }

    /** s, or "" for null. */
    public static String O0(String s) {
        return s == null ? "" : s;
    }

    /** The message as given. */
    public static String J0(String message) {
        return message;
    }

    /** String.valueOf(o). */
    public static String a1(Object o) {
        return String.valueOf(o);
    }

    /** s with its first letter upper case. */
    public static String q(String s) {
        if (s == null || s.isEmpty()) {
            return s;
        }
        return s.substring(0, 1).toUpperCase(Locale.ROOT) + s.substring(1);
    }

    /** s with its first letter lower case. */
    public static String U(String s) {
        if (s == null || s.isEmpty()) {
            return s;
        }
        return s.substring(0, 1).toLowerCase(Locale.ROOT) + s.substring(1);
    }

    /** The first n characters of s (all of s when shorter). */
    public static String K0(int n, String s) {
        if (s == null || s.length() <= n) {
            return s;
        }
        return s.substring(0, n);
    }

    /** s with every character that may not stand in a file name replaced by '_'. */
    public static String T0(String s) {
        return s.replaceAll("[^A-Za-z0-9._-]", "_");
    }

    /** Lower-case hex of the bytes. */
    public static String X0(byte[] bytes) {
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            sb.append(Character.forDigit((b >> 4) & 0xF, 16)).append(Character.forDigit(b & 0xF, 16));
        }
        return sb.toString();
    }

    /** The address with the query parameter key=value added. */
    public static String k(String url, String key, String value) {
        return Uri.parse(url).buildUpon().appendQueryParameter(key, value).build().toString();
    }

    /** The items joined with the separator, each by String.valueOf. */
    public static String E0(Iterable<?> items, CharSequence separator) {
        StringBuilder sb = new StringBuilder();
        Iterator<?> it = items.iterator();
        while (it.hasNext()) {
            sb.append(it.next());
            if (it.hasNext()) {
                sb.append(separator);
            }
        }
        return sb.toString();
    }

    /** The items joined with the separator, each by String.valueOf. */
    public static String D0(CharSequence separator, Iterable<?> items) {
        return E0(items, separator);
    }

    /** The items joined with the separator, each by String.valueOf. */
    public static String D0(CharSequence separator, Object[] items) {
        return E0(Arrays.asList(items), separator);
    }

    /** The colour that the theme attribute attr resolves to in the view's context. */
    public static int d0(int attr, View view) {
        TypedArray a = view.getContext().obtainStyledAttributes(new int[]{attr});
        try {
            return a.getColor(0, 0);
        } finally {
            a.recycle();
        }
    }

    /** dimensionResource: the dimension resource in dp, read from the composition's LocalContext. */
    public static float V(int id, androidx.compose.runtime.Composer composer) {
        android.content.Context context = composer.consume(ComposeKt.getLocalContext());
        android.content.res.Resources res = context.getResources();
        return res.getDimension(id) / res.getDisplayMetrics().density;
    }

    /** dimensionResource for the decompiled composables: read from the composition's Context. */
    public static float V(int id, n1.h_2 composer) {
        android.content.res.Resources res = composer.context().getResources();
        return res.getDimension(id) / res.getDisplayMetrics().density;
    }

    /** Runs the task on a background thread. */
    public static void R0(Runnable task) {
        BACKGROUND.execute(task);
    }

    /** reference, or a NullPointerException with the message. */
    public static <T> T F(T reference, Object message) {
        if (reference == null) {
            throw new NullPointerException(String.valueOf(message));
        }
        return reference;
    }

    /** reference, or a NullPointerException with the message. */
    public static <T> T C(T reference, Object message) {
        return F(reference, message);
    }

    /** reference, or a NullPointerException with the formatted message. */
    public static <T> T D(T reference, String template, Object... args) {
        if (reference == null) {
            throw new NullPointerException(format(template, args));
        }
        return reference;
    }

    /** IllegalArgumentException with the message unless the condition holds. */
    public static void x(boolean condition, Object message) {
        if (!condition) {
            throw new IllegalArgumentException(String.valueOf(message));
        }
    }

    /** IllegalArgumentException with the message unless the condition holds. */
    public static void s(boolean condition, Object message) {
        x(condition, message);
    }

    /** IllegalArgumentException unless the condition holds. */
    public static void r(boolean condition) {
        if (!condition) {
            throw new IllegalArgumentException();
        }
    }

    /** IllegalArgumentException with the formatted message unless the condition holds. */
    public static void u(boolean condition, String template, Object arg) {
        if (!condition) {
            throw new IllegalArgumentException(format(template, arg));
        }
    }

    /** IllegalArgumentException with the formatted message unless the condition holds. */
    public static void v(boolean condition, String template, Object arg1, Object arg2) {
        if (!condition) {
            throw new IllegalArgumentException(format(template, arg1, arg2));
        }
    }

    /** IllegalStateException with the message unless the condition holds. */
    public static void K(boolean condition, Object message) {
        if (!condition) {
            throw new IllegalStateException(String.valueOf(message));
        }
    }

    /** IllegalStateException with the message unless the condition holds. */
    public static void J(String message, boolean condition) {
        if (!condition) {
            throw new IllegalStateException(message);
        }
    }

    private static String format(String template, Object... args) {
        StringBuilder sb = new StringBuilder();
        int start = 0;
        int i = 0;
        while (i < args.length) {
            int at = template.indexOf("%s", start);
            if (at < 0) {
                break;
            }
            sb.append(template, start, at).append(args[i++]);
            start = at + 2;
        }
        sb.append(template.substring(start));
        if (i < args.length) {
            sb.append(" [").append(args[i++]);
            while (i < args.length) {
                sb.append(", ").append(args[i++]);
            }
            sb.append(']');
        }
        return sb.toString();
    }

    /** True when the billing call succeeded (response code OK, 0). */
    public static boolean y0(com.android.billingclient.api.BillingResult result) {
        return result.getResponseCode() == 0;
    }

    /**
     * kotlinx.coroutines' startUndispatchedOrReturn: runs the block on this thread with the
     * coroutine as its completion; a block that suspends gives COROUTINE_SUSPENDED, one that returns
     * completes the coroutine without resuming its caller and gives the value (or throws the
     * failure, or the cancellation the coroutine already had).
     */
    public static Object V0(sh0.AbstractCoroutine coroutine, Object receiver, kotlin.jvm.functions.Function2 block)
            throws Throwable {
        Object result;
        try {
            result = block.invoke(receiver, coroutine);
        } catch (Throwable e) {
            result = new sh0.t_2(e);
        }
        if (result == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        coroutine.completeWith(result, false);
        Object state = coroutine.U();
        if (state instanceof sh0.t_2) {
            throw ((sh0.t_2) state).a;
        }
        return state;
    }

    /** Kotlin's createCoroutineUnintercepted: the block's coroutine, not started yet. */
    public static kotlin.coroutines.Continuation S(Object receiver, kotlin.coroutines.Continuation completion,
                                                   kotlin.jvm.functions.Function2 block) {
        return kotlin.coroutines.intrinsics.IntrinsicsKt.createCoroutineUnintercepted(block, receiver, completion);
    }

    /** Kotlin's intercepted: the continuation wrapped by its context's interceptor. */
    public static kotlin.coroutines.Continuation n0(kotlin.coroutines.Continuation continuation) {
        return kotlin.coroutines.intrinsics.IntrinsicsKt.intercepted(continuation);
    }
}
