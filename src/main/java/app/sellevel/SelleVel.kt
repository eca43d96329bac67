/*
 * Holds step display data that is Java-serializable under a fixed serialVersionUID; every field
 * except isDisplayedAsSingleStep may be null.
 */
package app.sellevel

import java.io.Serializable

data class SelleVel (
    val isDisplayedAsSingleStep : Boolean,
    val circleName : String?,
    val progressText : String?,
    val preFilledText : String?,
    val stepWithProgressCount : Int?
): Serializable
{
    companion object
    {
        private const val serialVersionUID = -198L
    }
}
