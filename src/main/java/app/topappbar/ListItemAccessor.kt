package app.topappbar

// Reads the item at the given index and reports no value for it.
class ListItemAccessor(private val list: List<Any?>)
    : Function1<Int, Any?> {
    override operator fun invoke(index: Int): Any? {
        // An out-of-range index still throws, because the lookup runs before null is returned.
        list[index]

        return null
    }
}
