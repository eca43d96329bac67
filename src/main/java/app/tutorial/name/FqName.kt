package app.tutorial.name

/**
 * A fully qualified (dot-separated) package name. Two names are equal when their text is, so a
 * name can key a map (KindRegistry groups its kinds by package this way).
 */
data class FqName(val name: String) {
    override fun toString(): String = name
}
