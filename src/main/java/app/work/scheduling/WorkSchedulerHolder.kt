package app.work.scheduling

/**
 * Holds the WorkScheduler (not a WorkManager).
 */
class WorkSchedulerHolder(val workScheduler: WorkScheduler)
