/*
 * Stubs the playback callbacks: buffering and idle are final no-ops, and finished is left
 * abstract.
 */
package co.sylavik.app.manager

abstract class PlaybackListenerAdapter: VideoPlayerWrapper.PlaybackListener {
    final override fun onBuffering() {
    }

    override fun onReady() {
    }

    final override fun onIdle() {
    }
}
