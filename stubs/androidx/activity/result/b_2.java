// Stand-in for androidx.activity.result.b_2, the shrunk name of ActivityResultCallback: a is told
// the result.
package androidx.activity.result;

public interface b_2 extends ActivityResultCallback<Object> {
    void a(Object result);

    @Override
    default void onActivityResult(Object result) {
        a(result);
    }
}
