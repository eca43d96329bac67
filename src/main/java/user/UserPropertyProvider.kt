package user

import co.sylavik.shared.util.UserPropertyRecorder
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import java.time.temporal.TemporalAccessor
import java.util.Calendar
import java.util.Date

/**
 * The properties recorded about the user (device, account and app facts) by key; the support
 * page is configured from them.
 */
class UserPropertyProvider : UserPropertyRecorder {

    val propertyStore = PropertyStore()

    override fun setProperty(value: Any?, key: String) {
        propertyStore.put(key, value)
    }

    /**
     * A property is time based when its value is a point in time, so it changes meaning as time
     * passes.
     */
    fun isNotTimeBased(key: String): Boolean {
        val value = propertyStore.state.value[key]
        return !(value is Date || value is Calendar || value is TemporalAccessor ||
            value is org.joda.time.ReadableInstant || value is org.joda.time.ReadablePartial)
    }

    /** Holds the current properties; state always has the latest map. */
    class PropertyStore {
        private val mutableState = MutableStateFlow<Map<String, Any?>>(emptyMap())
        val state: StateFlow<Map<String, Any?>> = mutableState

        fun put(key: String, value: Any?) {
            mutableState.update { it + (key to value) }
        }
    }
}
