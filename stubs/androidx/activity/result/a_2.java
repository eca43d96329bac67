// Stand-in for androidx.activity.result.a_2, the shrunk name of ActivityResult: c is the result
// code and d the data Intent.
package androidx.activity.result;

import android.content.Intent;

public class a_2 extends ActivityResult {
    public final int c;
    public final Intent d;

    public a_2(int resultCode, Intent data) {
        super(resultCode, data);
        this.c = resultCode;
        this.d = data;
    }
}
