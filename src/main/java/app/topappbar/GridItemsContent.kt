/*
 * Renders the cell for items[index] through TextItem.render, giving it a size getter and a
 * SizeReporter callback. In order, it caches a map of sizes, a Float state seeded from
 * sizeProvider.valueFor, and a FloatStateSupplier over that state. SizeReporter writes into the
 * same map and state object.
 */
package app.topappbar

class GridItemsContent(
    private val items: List<String>,
    private val horizontalSpacing: Float,
    private val verticalSpacing: Float,
    private val cornerRadius: Float,
    private val backgroundColor: Long,
    private val contentColor: Long,
    private val fontWeight: e3.y_2,
    private val sizeMode: Int,
    private val sizeProvider: ChallengeDialog
)
    : Function4<y0.c_2, Int, n1.h_2?, Int, Unit> {
    override fun invoke(p1: y0.c_2, p2: Int, p3: n1.h_2?, p4: Int) {
        val index = p2
        val composer = p3!!
        var changed = p4

        // Bits 0xe come from K(p1) when p4 leaves them zero: 4 if true, 2 if false; bits 0x70
        // likewise come from d(index) as 32 or 16.
        if ((p4 and 0xe) == 0) {
            changed = (if (composer.K(p1)) 4 else 2) or p4
        }
        if ((p4 and 0x70) == 0) {
            changed = changed or if (composer.d(index)) 32 else 16
        }

        // With p4 = 0 and both checks false, changed = 18, and 18 and 0x2db is 18, not 146, so the
        // body runs; 146 needs bit 128 from p4.
        if ((changed and 0x2db) == 146 && composer.i()) {
            composer.F()
        } else {
            // index must lie within items, or the lookup throws IndexOutOfBoundsException.
            val item = items[index]
            val itemChanged = (changed and 0x70) or (changed and 0xe)
            val empty = n1.h_2.a_2.a

            // Measured size of each item, kept across recompositions
            composer.v(-492369756)
            var sheetSizes = composer.x()
            // A new LinkedHashMap is created and passed to q() only when x() returns the empty
            // marker; any other result is cast to MutableMap<Int, Int>.
            if (sheetSizes === empty) {
                sheetSizes = LinkedHashMap<Int, Int>()
                composer.q(sheetSizes)
            }
            composer.J()
            @Suppress("UNCHECKED_CAST")
            val sizes = sheetSizes as MutableMap<Int, Int>

            composer.v(-492369756)
            var normalizedSizes = composer.x()
            if (normalizedSizes === empty) {
                // The seed value is sizeProvider.valueFor(sizes[index]), which gets null until
                // SizeReporter has stored a width for this index.
                normalizedSizes = l2.c_2.J(sizeProvider.valueFor(sizes[index]))
                composer.q(normalizedSizes)
            }
            composer.J()
            @Suppress("UNCHECKED_CAST")
            val state = normalizedSizes as androidx.compose.runtime.MutableState<Float>

            composer.v(1157296644)
            val stateChanged = composer.K(state)
            var sizeGetter = composer.x()
            // The FloatStateSupplier is rebuilt when K(state) reports a change or nothing is cached yet.
            if (stateChanged || sizeGetter === empty) {
                sizeGetter = FloatStateSupplier(state)
                composer.q(sizeGetter)
            }
            composer.J()

            // The reporter shares sizes, index, sizeProvider and state with this cell, so its
            // writes reach the map and state cached above.
            val callback = SizeReporter(
                sizes,
                index,
                sizeProvider,
                state
            )
            // For example, sizeMode = 0x80 gives parentChanged = 2, which passes the 0xe mask into
            // the flags for TextItem.render.
            val parentChanged = sizeMode shr 6

            TextItem.render(
                horizontalSpacing,
                item,
                verticalSpacing,
                cornerRadius,
                backgroundColor,
                contentColor,
                fontWeight,
                sizeGetter as Function0<*>,
                callback,
                composer,
                ((itemChanged shr 3) and 0x70)
                    or (parentChanged and 0xe)
                    or (parentChanged and 0x380)
                    or (parentChanged and 0x1c00)
                    or (parentChanged and 0xe000)
                    or (parentChanged and 0x70000)
                    or (parentChanged and 0x380000),
                0
            )
        }
    }
}
