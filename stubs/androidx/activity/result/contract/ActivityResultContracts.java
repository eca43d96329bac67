// Stand-in for androidx.activity.result.contract.ActivityResultContracts: the two contracts the app
// uses, starting an activity for its result and asking for one permission.
package androidx.activity.result.contract;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import androidx.activity.result.ActivityResult;

public final class ActivityResultContracts {
    private ActivityResultContracts() {
    }

    public static final class StartActivityForResult extends ActivityResultContract<Intent, ActivityResult> {
        @Override
        public Intent createIntent(Context context, Intent input) {
            return input;
        }

        /**
         * Gives the a_2 subclass here, while AndroidX returns a plain ActivityResult.
         */
        @Override
        public ActivityResult parseResult(int resultCode, Intent intent) {
            return new androidx.activity.result.a_2(resultCode, intent);
        }
    }

    /**
     * Lacks getSynchronousResult, which in AndroidX answers true at once, without launching, when
     * the permission is already granted.
     */
    public static final class RequestPermission extends ActivityResultContract<String, Boolean> {
        /** The action the result registry recognises as a permission request. */
        public static final String ACTION_REQUEST_PERMISSIONS = "androidx.activity.result.contract.action.REQUEST_PERMISSIONS";
        public static final String EXTRA_PERMISSIONS = "androidx.activity.result.contract.extra.PERMISSIONS";
        public static final String EXTRA_PERMISSION_GRANT_RESULTS = "androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS";

        @Override
        public Intent createIntent(Context context, String input) {
            return new Intent(ACTION_REQUEST_PERMISSIONS).putExtra(EXTRA_PERMISSIONS, new String[]{input});
        }

        @Override
        public Boolean parseResult(int resultCode, Intent intent) {
            if (intent == null || resultCode != android.app.Activity.RESULT_OK) {
                return false;
            }
            int[] grants = intent.getIntArrayExtra(EXTRA_PERMISSION_GRANT_RESULTS);
            return grants != null && grants.length > 0 && grants[0] == PackageManager.PERMISSION_GRANTED;
        }
    }
}
