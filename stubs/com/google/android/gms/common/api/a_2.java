// Stand-in for the shipped build's obfuscated name of Google Play services' Api: a named API with
// the builder of its client (a_3) and the key of that client (g_2); f_2 is a client.
package com.google.android.gms.common.api;

import android.content.Context;
import android.os.Looper;

public final class a_2<O> {
    public final String name;
    public final a_3<?, O> builder;
    public final g_2<?> key;

    public <C extends f_2> a_2(String name, a_3<C, O> builder, g_2<C> key) {
        if (builder == null || key == null) {
            throw new NullPointerException("Cannot construct an Api with a null ClientBuilder or ClientKey");
        }
        this.name = name;
        this.builder = builder;
        this.key = key;
    }

    /** A client of an API. */
    public interface f_2 {
    }

    /** The key a client is registered under. */
    public static final class g_2<C extends f_2> {
    }

    /** Builds the client of an API. */
    public abstract static class a_3<T extends f_2, O> {
        public abstract T buildClient(Context context, Looper looper, com.google.android.gms.common.internal.c_2 clientSettings, O options,
                com.google.android.gms.common.api.internal.e_2 callbacks, com.google.android.gms.common.api.internal.m_2 failureListener);
    }
}
