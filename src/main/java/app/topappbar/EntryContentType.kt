package app.topappbar

/**
 * The content type of the grid item at an index: the entry's type as contentType gives it.
 */
class EntryContentType<T>(
    private val entries: List<T>,
    private val contentType: (T) -> Any?
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = contentType(entries[index])
}

/** The content type of an entry when none is given: no type, so every item is reusable for any. */
object DefaultEntryContentType : (Any?) -> Any? {
    override fun invoke(entry: Any?): Any? = null
}
