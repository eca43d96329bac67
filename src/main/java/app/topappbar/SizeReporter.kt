/*
 * Returns early unless j() is true, turns c2.c_2.e of the parent's z() result, or of c2.c_2.b with
 * no parent, into an Int width, and stores it in sizes and pushes converter.valueFor into state
 * only when it differs.
 */
package app.topappbar

class SizeReporter(
    private val sizes: MutableMap<Int, Int>,
    private val index: Int,
    private val converter: ChallengeDialog,
    private val state: androidx.compose.runtime.MutableState<Float>
)
    : Function1<q2.o_2, Unit> {
    override fun invoke(p1: q2.o_2) {
        val owner = p1

        if (!owner.j()) {
            return
        }

        val parent = owner.d0()
        val width = c2.c_2.e(
            if (parent != null) {
                parent.z(
                    owner,
                    c2.c_2.b
                )
            } else {
                c2.c_2.b
            }
        )
            .toInt()
        val currentSize = sizes[index]

        // Only a changed size is stored and pushed into the state
        if (currentSize == null || currentSize != width) {
            sizes[index] = width
            val updatedSize = sizes[index]

            state.value = converter.valueFor(updatedSize)
        }
    }
}
