package app.sharechooser;

import co.sylavik.app.R;

import com.google.common.collect.b0_2;

/**
 * The icons of the share targets the chooser knows, by the package of their app. Only the
 * Facebook app has an icon of its own in the resources.
 */
public final class ShareTargets {
    public static final b0_2<String, Integer> ICONS = new b0_2.a_2<String, Integer>()
            .c("com.facebook.katana", R.drawable.ic_setup_with_facebook)
            .b();

    private ShareTargets() {
    }
}
