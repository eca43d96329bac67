// Stand-in for Firebase Cloud Messaging's token store under its shipped (obfuscated) name: the
// preferences (a) the app's code writes each token entry to, made for the app's context.
package com.google.firebase.messaging;

import android.content.Context;
import android.content.SharedPreferences;

public final class a_2 {
    public final SharedPreferences a;

    public a_2(Context context) {
        this.a = context.getSharedPreferences("com.google.android.gms.appid", Context.MODE_PRIVATE);
    }
}
