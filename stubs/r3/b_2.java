// Stand-in for a shipped-build (obfuscated) name of androidx.concurrent's CallbackToFutureAdapter:
// a (getFuture) hands a Completer (a_2) to the Resolver (c_2, whose c names the operation) and gives
// the future that the completer completes (a sets the value, b the failure), handing on to Guava's
// SettableFuture.
package r3;

import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.SettableFuture;

public final class b_2 {
    private b_2() {
    }

    public interface c_2 {
        String c(a_2 completer) throws Exception;
    }

    public static final class a_2 {
        public final SettableFuture<Object> future = SettableFuture.create();
        public String tag;

        public boolean a(Object value) {
            return future.set(value);
        }

        public boolean b(Throwable error) {
            return future.setException(error);
        }
    }

    public static ListenableFuture<Object> a(c_2 resolver) {
        a_2 completer = new a_2();
        try {
            completer.tag = resolver.c(completer);
        } catch (Exception e) {
            completer.b(e);
        }
        return completer.future;
    }
}
