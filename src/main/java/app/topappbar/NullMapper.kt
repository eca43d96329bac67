package app.topappbar

/**
 * A [Function1] that returns null for any given input.
 * Acts as a passive placeholder or default mapper instance.
 */
internal object NullMapper : (Any?) -> Any? {
    /**
     * Input is ignored; every call yields null, even for non-null items.
     */
    override fun invoke(item: Any?): Any? = null
}
