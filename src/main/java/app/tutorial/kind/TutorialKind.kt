package app.tutorial.kind

import app.tutorial.name.FqName

/**
 * A kind of numbered name: the names in packageFqName that start with prefix and end in a count,
 * e.g. "Second2" is Second with arity 2 (KindRegistry.findKindWithArity).
 */
sealed class TutorialKind(val packageFqName: FqName, val prefix: String) {

    object First : TutorialKind(PACKAGE, "First")

    object Second : TutorialKind(PACKAGE, "Second")

    object Third : TutorialKind(PACKAGE, "Third")

    object Fourth : TutorialKind(PACKAGE, "Fourth")

    private companion object {
        val PACKAGE = FqName("app.tutorial.kind")
    }
}
