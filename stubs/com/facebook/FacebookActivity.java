// Stand-in for the Facebook SDK's FacebookActivity, the screen that runs a Facebook sign-in. No
// Facebook app or server is reached here: started for a sign-in, it answers at once that no
// Facebook sign-in is available (an error result that the callback manager, internal.d_2, hands
// to the login's callback as onError).
package com.facebook;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class FacebookActivity extends Activity {
    /** The result's extra that carries the sign-in's error message. */
    public static final String EXTRA_ERROR = "com.facebook.FacebookActivity:Error";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED, new Intent().putExtra(EXTRA_ERROR, "No Facebook sign-in is available"));
        finish();
    }
}
