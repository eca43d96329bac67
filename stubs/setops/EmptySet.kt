// Stand-in for the Kotlin standard library's empty set object (kotlin.collections.EmptySet, which
// is internal there) under the name the app's copy uses: handed on to emptySet().
package setops

object EmptySet : Set<Nothing> by emptySet(), java.io.Serializable
