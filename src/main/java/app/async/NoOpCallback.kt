/*
 * A OneTimeReminder whose onReset does nothing.
 */
package app.async

class NoOpCallback : OneTimeReminder {
    override fun onReset() {
    }
}
