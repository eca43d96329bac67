/*
 * Declares an empty marker interface with one shared implementation instance.
 */
package app.common

interface CommonMarker {

    class CommonMarkerImpl : CommonMarker {
        companion object {
            @JvmField
            val INSTANCE = CommonMarkerImpl()
        }
    }
}
