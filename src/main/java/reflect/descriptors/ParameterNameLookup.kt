/*
 * Uses reflection to find getParameters and Parameter.getName, so parameter names can be read
 * where the runtime provides them.
 */
package reflect.descriptors

import java.lang.reflect.Member
import java.lang.reflect.Method

object ParameterNameLookup {
    var cache: ParameterMethods? = null

    fun getParameterNames(member: Member): ParameterMethods {
        // This is the runtime class of the Member object itself, for example Method, not the class
        // that declares the member.
        val cls = member.javaClass
        val getParametersMethod: Method
        getParametersMethod = try {
            cls.getMethod("getParameters")
        } catch (e: NoSuchMethodException) {
            // A runtime without getParameters gets a pair of nulls instead of an exception. This
            // method never fills the cache field.
            return ParameterMethods(null, null)
        }
        val parameterCls = ClassLoaderFinder.find(cls).loadClass("java.lang.reflect.Parameter")
        val getNameMethod = parameterCls.getMethod("getName")
        return ParameterMethods(getParametersMethod, getNameMethod)
    }

    class ParameterMethods(val getParametersMethod: Method?, val getNameMethod: Method?)
}
