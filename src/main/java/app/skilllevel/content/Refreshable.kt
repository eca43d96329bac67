/*
 * Declares a single no-argument refresh hook; implementers decide what it redoes.
 */
package app.skilllevel.content

interface Refreshable {
    fun refresh()
}
