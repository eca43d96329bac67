package app.topappbar

/**
 * A [Function1] that maps an integer index to the item of [sourceModel]
 * at that index before passing it to the [func].
 *
 * @param sourceModel The data store mapped to indices.
 * @param func The function applied to the item.
 */
internal class ListItemMapper(
    private val sourceModel: List<Any?>,
    private val func: NullMapper
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        // An index outside sourceModel throws IndexOutOfBoundsException.
        val value = sourceModel[index]

        // Because func is a NullMapper, the result is always null.
        return func(value)
    }
}
