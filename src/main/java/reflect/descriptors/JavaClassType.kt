/*
 * Wraps a reflected Java class as a classifier that has no annotations. getType maps the class to
 * a JVM type through its class id.
 */
package reflect.descriptors

import builtins.loader.JvmType
import reflect.classid.ClassIdFactory
import types.ClassDescriptor
import reflect.structure.JavaClassifier

class JavaClassType(override val reflectType: Class<*>) : SessionData(), JavaClassifier {

    override val annotations: Collection<ClassDescriptor> = emptyList<ClassDescriptor>()

    override fun getType(): JvmType? {

        // void has no JVM type here, so it maps to null. Every other class, primitives included,
        // is looked up by its reflected name.
        return if (reflectType == Void.TYPE) {

            null
        } else ClassIdFactory.forName(reflectType.name).toJvmType()

    }

    override fun clearMembers() {
    }
}
