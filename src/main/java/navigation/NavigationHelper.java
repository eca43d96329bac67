package navigation;

import android.app.Activity;
import android.content.Intent;

/**
 * Up navigation: the parent screen an activity declares in the manifest.
 */
public class NavigationHelper {

    /**
     * The intent that opens the activity's declared parent, or null when it declares none.
     */
    public static Intent getParentActivityIntent(Activity activity) {
        return activity.getParentActivityIntent();
    }
}
