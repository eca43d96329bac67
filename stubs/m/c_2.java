// Stand-in for appcompat's ContextThemeWrapper as the shipped build names it (m.c_2): a context
// wrapped with a theme, here the platform's ContextThemeWrapper.
package m;

import android.content.Context;
import android.content.res.Resources;

public class c_2 extends android.view.ContextThemeWrapper {
    public c_2(Context base, Resources.Theme theme) {
        super(base, theme);
    }
}
