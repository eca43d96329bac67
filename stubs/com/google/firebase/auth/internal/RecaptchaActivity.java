// Stand-in for Firebase Auth's reCAPTCHA screen. No reCAPTCHA flow runs here: the screen is
// not declared and its shared flow state (e) stays empty.
package com.google.firebase.auth.internal;

import android.app.Activity;

public class RecaptchaActivity extends Activity {
    public static i90.d0_2 e;
}
