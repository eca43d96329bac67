// Stand-in for a shipped-build (obfuscated) name of ExoPlayer's DefaultMediaSourceFactory: made for a
// context with an extractors factory (i40.f_2); its loader (a_2) keeps the extractors factory (a) and
// the data source factory (e, none until one is set) that a progressive source factory (n_2.b_2) is
// made from. Nothing is loaded here.
package com.google.android.exoplayer2.source;

import android.content.Context;

public final class d_2 {
    public final Context context;
    public final a_2 loader;

    public d_2(Context context, Object extractorsFactory) {
        this.context = context;
        this.loader = new a_2(extractorsFactory);
    }

    /** DelegateFactoryLoader. */
    public static final class a_2 {
        public final Object a;
        public Object e;

        public a_2(Object extractorsFactory) {
            this.a = extractorsFactory;
        }
    }
}
