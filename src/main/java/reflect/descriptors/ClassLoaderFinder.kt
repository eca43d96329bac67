package reflect.descriptors

/**
 * The class loader to load a class's companions through: the class's own, or the system class
 * loader for a class the bootstrap loader defined (whose getClassLoader is null).
 */
object ClassLoaderFinder {
    fun find(cls: Class<*>): ClassLoader = cls.classLoader ?: ClassLoader.getSystemClassLoader()
}
