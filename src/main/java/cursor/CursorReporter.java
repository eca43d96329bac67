package cursor;

import android.content.Context;

/** Reports the minimum SDK version an app was built for, read from its context. */
public interface CursorReporter {
    String minSdkVersion(Context context);
}
