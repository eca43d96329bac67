// Stand-in for the shipped build's (obfuscated) name of RxAndroid's AndroidSchedulers: a is the
// main-thread scheduler.
package ud0;

import android.os.Handler;
import android.os.Looper;

public final class a_2 {
    public static final b_2 a = new b_2(new Handler(Looper.getMainLooper()));

    private a_2() {
    }
}
