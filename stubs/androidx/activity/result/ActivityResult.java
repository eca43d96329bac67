// Stand-in for androidx.activity.result.ActivityResult: a result code and its data Intent.
package androidx.activity.result;

import android.content.Intent;

public class ActivityResult {
    private final int resultCode;
    private final Intent data;

    public ActivityResult(int resultCode, Intent data) {
        this.resultCode = resultCode;
        this.data = data;
    }

    public int getResultCode() {
        return resultCode;
    }

    public Intent getData() {
        return data;
    }

    /**
     * Prints the raw number, while AndroidX prints names like RESULT_OK.
     */
    @Override
    public String toString() {
        return "ActivityResult{resultCode=" + resultCode + ", data=" + data + '}';
    }
}
