package drawables

import android.app.Application
import android.os.Handler
import android.os.Looper
import animation.LoopingAnimationDrawable
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieCompositionFactory
import java.net.URL
import java.util.concurrent.Executors

/**
 * Loads an animation file (a Lottie JSON from a URL or from the app's assets) into a looping
 * animation drawable: the file is read off the main thread, parsed, set on the drawable, and the
 * callback hears the outcome on the main thread.
 */
class AnimationLoader(private val application: Application) {

    /** Told on the main thread once the drawable holds the animation, or why it could not. */
    interface Callback {
        fun onLoaded()

        fun onFailed(error: Throwable)
    }

    fun load(path: String, loop: Boolean): Request = Request(path, loop)

    inner class Request(val path: String, val loop: Boolean) {
        fun into(drawable: LoopingAnimationDrawable, callback: Callback) {
            executor.execute {
                val json = try {
                    read(path)
                } catch (e: Exception) {
                    mainHandler.post { callback.onFailed(e) }
                    return@execute
                }
                mainHandler.post {
                    LottieCompositionFactory.fromJsonString(json, path)
                        .addListener { composition: LottieComposition ->
                            drawable.l(composition)
                            if (loop) {
                                drawable.animator.repeatCount = -1
                            }
                            callback.onLoaded()
                        }
                        .addFailureListener { error: Throwable -> callback.onFailed(error) }
                }
            }
        }
    }

    private fun read(path: String): String {
        val stream = if (path.startsWith("http://") || path.startsWith("https://")) {
            URL(path).openStream()
        } else {
            application.assets.open(path.removePrefix("file:///android_asset/"))
        }
        return stream.use { it.readBytes().toString(Charsets.UTF_8) }
    }

    private companion object {
        val executor = Executors.newSingleThreadExecutor()
        val mainHandler = Handler(Looper.getMainLooper())
    }
}
