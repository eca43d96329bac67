package presenterstate

import android.os.Bundle
import com.evernote.android.state.StateSaver

/**
 * Saves and restores a presenter's @State fields with the screen's instance state, as the
 * screens do for themselves. The post details screen calls them saveState/restoreState, the
 * circle feed save/restore.
 */
object PresenterState {
    @JvmStatic
    fun saveState(presenter: Any, outState: Bundle) {
        StateSaver.saveInstanceState(presenter, outState)
    }

    @JvmStatic
    fun restoreState(presenter: Any, savedInstanceState: Bundle?) {
        StateSaver.restoreInstanceState(presenter, savedInstanceState)
    }

    @JvmStatic
    fun save(presenter: Any, outState: Bundle) = saveState(presenter, outState)

    @JvmStatic
    fun restore(presenter: Any, savedInstanceState: Bundle?) = restoreState(presenter, savedInstanceState)
}
