package app.work.scheduling

/**
 * Keep content of whether work is enabled or not
 */
class WorkFlags(@JvmField val workManager: WorkScheduler) {

    /**
     * Starts false; this class never sets it itself.
     */
    var workEnabled = false
}
