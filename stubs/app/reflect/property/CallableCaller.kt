// Stand-in for Kotlin reflection's Caller: b is the Java member (method, constructor or field) a
// callable is invoked through, null when there is none.
package app.reflect.property

import java.lang.reflect.Member

interface CallableCaller {
    fun b(): Member?
}
