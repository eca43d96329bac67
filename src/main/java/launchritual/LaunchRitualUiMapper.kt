package launchritual

import android.content.Context

/**
 * Holds the application context that the ritual detail screen resolves the launch button's
 * texts and colours with.
 */
class LaunchRitualUiMapper(val context: Context)
