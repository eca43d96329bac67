/*
 * Maps a package name plus a numeric suffix to a TutorialKind and its arity. Kinds are grouped by
 * package FqName once, when the registry is built. findKindWithArity looks up that group, tries
 * each kind's prefix in list order, and parses whatever follows the prefix with parseArity.
 */
package app.tutorial.kind

import app.tutorial.name.FqName

class KindRegistry(val kinds: List<TutorialKind>) {

    data class KindWithArity(val kind: TutorialKind, val arity: Int)

    val kindsByPackage = kinds.groupBy { it.packageFqName }

    fun findKindWithArity(packageQualifiedName: String, packageFqName: FqName): KindWithArity? {
        val candidates = kindsByPackage[packageFqName] ?: return null
        for (kind in candidates) {
            // The first kind whose prefix matches and whose remainder parses wins. With prefix
            // "K", the name "K12" gives arity 12, while "KX" moves on to the next candidate.
            if (packageQualifiedName.startsWith(kind.prefix)) {
                val arityString = packageQualifiedName.substring(kind.prefix.length)
                val arity = parseArity(arityString)
                if (arity != null) {
                    return KindWithArity(kind, arity)
                }
            }
        }
        return null
    }

    // Accepts decimal digits only: no sign, no overflow check; empty or non-digit input gives null
    private fun parseArity(arityString: String): Int? {
        if (arityString.isEmpty()) {
            return null
        }
        var result = 0
        for (ch in arityString) {
            // Subtracting '0' from a Char gives an Int, so any character outside '0'..'9' lands
            // outside 0..9.
            val digit = ch - '0'
            if (digit !in 0..9) {
                return null
            }
            // For "42": 0*10+4 is 4, then 4*10+2 is 42.
            result = result * 10 + digit
        }
        return result
    }

    companion object {
        /**
         * The list order here decides which kind is tried first within a package.
         */
        val DEFAULT = KindRegistry(listOf(
                TutorialKind.First,
                TutorialKind.Fourth,
                TutorialKind.Second,
                TutorialKind.Third
        ))
    }

}
