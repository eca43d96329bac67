/*
 * Holds one optional set of four record-component accessor Methods, null until something assigns
 * it.
 */
package reflect.descriptors

import java.lang.reflect.Method

object RecordMethodCache {
    var cache: RecordMethods? = null

    class RecordMethods(
        val componentGetter: Method?,
        val componentSetter: Method?,
        val componentNameGetter: Method?,
        val componentNameSetter: Method?,
    )
}
