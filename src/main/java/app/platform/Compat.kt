package app.platform

/**
 * Base of the platform compatibility holders; app.android.compat.AndroidCompat is the Android one
 * (it reads the SDK level).
 */
open class Compat
