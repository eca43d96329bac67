// Stand-in for Kotlin reflection's base of the Java elements it reads through java.lang.reflect
// (ReflectJavaElement), under the name the app's reflection code uses: an element's annotations
// and clearMembers, as the elements name them.
package reflect.descriptors

import types.ClassDescriptor

abstract class SubscriptionState {
    abstract val annotations: Collection<ClassDescriptor>

    abstract fun clearMembers()
}
