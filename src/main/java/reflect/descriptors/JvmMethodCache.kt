/*
 * Holds one optional getter/setter Method pair, null until something assigns it.
 */
package reflect.descriptors

import java.lang.reflect.Method

object JvmMethodCache {
    var methodCache: MethodPair? = null

    class MethodPair(val getterMethod: Method?, val setterMethod: Method?)
}
