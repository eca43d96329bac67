// Stand-in for Play Core's PlayCoreDialogWrapperActivity, the activity that shows a Play Store
// dialog (such as the in-app review) from the "confirmation_intent" extra. No Play Store is here:
// it shows nothing and closes at once.
package com.google.android.play.core.common;

import android.app.Activity;
import android.os.Bundle;

public class PlayCoreDialogWrapperActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
