// Stand-in for the Facebook SDK's FacebookActivity, the screen that runs a Facebook sign-in. It is
// not declared in the manifest, so a login intent aimed at it resolves to nothing and the login
// reports that it could not start.
package com.facebook;

import android.app.Activity;

public class FacebookActivity extends Activity {
}
