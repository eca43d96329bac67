package pagedactions

import androidx.activity.ComponentActivity

/** The system back on the paged-content screen: the activity's own back handling. */
class BackActionHandler(val activity: ComponentActivity) : () -> Unit {
    override fun invoke() {
        activity.onBackPressed()
    }
}
