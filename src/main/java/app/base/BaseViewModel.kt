package app.base

import android.app.Application
import android.os.Bundle
import android.os.Handler
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.AndroidViewModel

abstract class BaseViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Starts true, so bound views show the loading state until a subclass clears it.
     */
    val isLoading = ObservableBoolean(true)

    abstract fun load()

    /**
     * Empty by default; subclasses may override it to read [bundle].
     */
    open fun restoreState(bundle: Bundle?) {
    }

    /**
     * Runs [action] after the platform's short animation duration.
     */
    fun runAfterDelay(action: () -> Unit) {
        // Handler() binds to the calling thread's Looper, so call this from a thread that has one.
        Handler().postDelayed({ action() }, getApplication<Application>().resources.getInteger(android.R.integer.config_shortAnimTime).toLong())
    }
}
