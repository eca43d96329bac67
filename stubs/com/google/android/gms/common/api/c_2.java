// Stand-in for the shipped build's obfuscated name of Google Play services' GoogleApi: the entry to
// one API (its Api, options and settings; a_2.c the default settings). doBestEffortWrite hands a
// call to Google Play services, which this host does not have: the task fails.
package com.google.android.gms.common.api;

import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public abstract class c_2<O> {
    public final Context context;
    public final com.google.android.gms.common.api.a_2<O> api;
    public final O options;
    public final a_2 settings;

    public c_2(Context context, com.google.android.gms.common.api.a_2<O> api, O options, a_2 settings) {
        if (context == null || api == null || settings == null) {
            throw new NullPointerException("null reference");
        }
        this.context = context.getApplicationContext();
        this.api = api;
        this.options = options;
        this.settings = settings;
    }

    public final <ResultT> Task<ResultT> doBestEffortWrite(com.google.android.gms.common.api.internal.t_2 call) {
        return Tasks.forException(new IllegalStateException("Google Play services is not available: " + api.name + " call not sent"));
    }

    /** The settings an API is used with. */
    public static final class a_2 {
        public static final a_2 c = new a_2();
    }
}
