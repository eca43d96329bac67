/*
 * Contract for session reporters: each can be disabled, reports a session id, and names its type.
 */
package app.session

interface SessionReporter {
    fun isEnabled(): Boolean
    fun reportSession(sessionDetails: SessionDetails)
    fun getType(): ReportType
    enum class ReportType { CRASHLYTICS, PERFORMANCE, MATT_SAYS_HI}

    data class SessionDetails(val sessionId: String)
}
