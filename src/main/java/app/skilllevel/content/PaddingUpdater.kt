/*
 * Applies each received value as the slide-down text's bottom padding and zeroes the other three
 * sides.
 */
package app.skilllevel.content

class PaddingUpdater(private val controller: SlideDownController) : Function1<Int, Unit> {
    override fun invoke(paddingBottom: Int) {
        controller.slideDownText.setPadding(0, 0, 0, paddingBottom)
    }
}
