/*
 * Stores the Context passed to its constructor and exposes nothing else.
 */
package app.coaching4

import android.content.Context

class CoachingTypeProvider {
    private val context: Context
    constructor(context: Context) {
        this.context = context
    }
}
