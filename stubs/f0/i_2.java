// Stand-in for CameraX's ImmediateFuture under its shipped (obfuscated) name: a_2 is its already
// failed future (ImmediateFailedFuture), whose get throws the failure wrapped in an
// ExecutionException.
package f0;

public final class i_2 {
    private i_2() {
    }

    public static final class a_2<V> extends app.futureutils.ResultFuture.Failed<V> implements com.google.common.util.concurrent.ListenableFuture<V> {
        public a_2(Throwable cause) {
            super(cause);
        }

        @Override
        public String toString() {
            return super.toString() + "[status=FAILURE, cause=[" + cause + "]]";
        }
    }
}
