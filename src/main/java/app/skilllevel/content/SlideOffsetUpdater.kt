/*
 * Writes each animated value into the controller's offsetState holder.
 */
package app.skilllevel.content

class SlideOffsetUpdater(private val controller: SlideDownController) : Function1<Int, Unit> {
    override fun invoke(offset: Int) {
        controller.offsetState.a(offset)
    }
}
