package feedlisteners

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import co.sylavik.app.ui.screen.login.LoginActivity

/**
 * Sends a signed-out user to log in from a feed; after a successful login the feed gets back the
 * id of the post it was asked to show (null when the login was not completed).
 */
class LoginResultContract : ActivityResultContract<String, String?>() {
    private var postId: String? = null

    override fun createIntent(context: Context, input: String): Intent {
        postId = input
        return LoginActivity.createIntent(context, true)
    }

    override fun parseResult(resultCode: Int, intent: Intent?): String? {
        return if (resultCode == Activity.RESULT_OK) postId else null
    }
}
