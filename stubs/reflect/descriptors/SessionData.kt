// Stand-in for Kotlin reflection's base of the Java types it reads through java.lang.reflect
// (ReflectJavaType), under the name the app's reflection code uses: the java.lang.reflect type it
// wraps, and the element members SubscriptionState declares.
package reflect.descriptors

import java.lang.reflect.Type

abstract class SessionData : SubscriptionState() {
    abstract val reflectType: Type
}
