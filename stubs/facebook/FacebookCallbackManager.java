// Stand-in for the Facebook SDK's CallbackManager under the app's name: it takes the activity
// results of Facebook screens (sign-in is not rebuilt here).
package facebook;

import android.content.Intent;

public interface FacebookCallbackManager {
    boolean onActivityResult(int requestCode, int resultCode, Intent data);
}
