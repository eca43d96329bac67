// Stand-in for a shipped-build (obfuscated) name of ExoPlayer's DefaultDataSource, with its factory
// (a_2) for a context. Nothing is read here.
package v50;

import android.content.Context;

public final class l_2 {
    private l_2() {
    }

    public static final class a_2 {
        public final Context context;

        public a_2(Context context) {
            this.context = context;
        }
    }
}
