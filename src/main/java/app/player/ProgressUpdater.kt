/*
 * Sends the player position to the controller's listener when one is set, and reposts itself on
 * mainHandler every 100 ms until that handler's callbacks are cleared.
 */
package app.player

class ProgressUpdater(private val controller: VideoPlayerController) : Runnable
{
    override fun run()
    {
        val listener = controller.listener
        if (listener != null)
        {
            listener.onPositionChanged(controller.player.currentPosition)
        }
        controller.mainHandler.postDelayed(this, 100L)
    }
}
