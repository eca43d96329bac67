package co.sylavik.app.ui.screen.setting.qa.zentetor

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.appcompat.app.AppCompatActivity
import co.sylavik.app.deeplink.AppDeepLink
import co.sylavik.app.ui.screen.skilllevel.paged.ZenteTorActivity
import di.ZenteTorMode as PagedContentMode
import qatest.QaTestCallbacks

/**
 * QA screen, reached through the "qaEnterZenteTor" deep link, that opens paged content by id.
 */
class QaTestZenteTorActivity : AppCompatActivity() {
    object DeepLinkIntents {
        @JvmStatic
        @AppDeepLink("qaEnterZenteTor")
        fun getDeepLinkIntentQaRc(context: Context): Intent {
            return Intent(context, QaTestZenteTorActivity::class.java)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Back only finishes; a tapped content id opens ZenteTorActivity in QA_TEXT_INPUT mode
        // with that id.
        val callbacks = QaTestCallbacks(
            onBackPressed = { finish() },
            onClickZenteTor = { contentId: String ->
                val intent = Intent(this@QaTestZenteTorActivity, ZenteTorActivity::class.java)
                intent.putExtra("EXTRA_MODE", PagedContentMode.QA_TEXT_INPUT)
                intent.putExtra("EXTRA_CONTENT_ID", contentId)
                this@QaTestZenteTorActivity.startActivity(intent)
            }
        )
        setContent {
            QaTestZenteTor(callbacks)
        }
    }
}
