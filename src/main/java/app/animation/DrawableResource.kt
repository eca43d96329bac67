/*
 * Holds a drawable reference as an optional path or an optional resource id.
 */
package app.animation

data class DrawableResource(val path: String? = null, val resId: Int? = null)
