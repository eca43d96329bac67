package app.async

/**
 * The purchase environment PurchaseRestoreManager consults (NoOpCallback is the app's one): it can
 * be reset, and tells whether purchases run against a local test store.
 */
interface OneTimeReminder {
    fun onReset()

    /** The released app's environment is no local test. */
    fun isLocalTest(): Boolean = false
}
