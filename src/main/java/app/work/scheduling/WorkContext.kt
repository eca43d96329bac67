/*
 * Bundles the work scheduler with a JSON mapper to pass together.
 */
package app.work.scheduling

import co.sylavik.shared.util.JsonMapper

class WorkContext(
    val workManager: WorkScheduler,
    val jsonMapper: JsonMapper
)
