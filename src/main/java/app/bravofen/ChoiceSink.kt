/*
 * Interface for a receiver that can be cleared and sent BravoFenBase options.
 */
package app.bravofen

import app.goal.BravoFenBase

interface ChoiceSink {
    fun clear()
    fun addOption(option: BravoFenBase)
}
