// Stand-in for Kotlin reflection's declaration container (KDeclarationContainerImpl) under the
// shipped build's obfuscated name: the Java class whose members its properties are.
package jf0

open class s_2(val jClass: Class<*>)
