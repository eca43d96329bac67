// Stand-in for the shipped build's obfuscated name of androidx.activity's ActivityResultContract;
// a_3 is its SynchronousResult: a result known without launching anything (a is the value).
package g;

import androidx.activity.result.contract.ActivityResultContract;

public abstract class a_2<I, O> extends ActivityResultContract<I, O> {

    public static final class a_3<T> {
        public final T a;

        public a_3(T value) {
            this.a = value;
        }
    }
}
