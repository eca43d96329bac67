package app.work.scheduling

/**
 * Despite its name, workManager holds the WorkScheduler, not WorkManager.
 */
class WorkSchedulerHolder(val workManager: WorkScheduler)
