// Stand-in for androidx.compose.ui.platform (ComposeView, AbstractComposeView, the composition
// locals, ViewCompositionStrategy): a View that runs its composable content with the Compose
// runtime (a Recomposer on the main thread, recomposing after state changes) without drawing
// anything; the content's composition locals give its Context, Density and focus manager.
package androidx.compose.ui.platform

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.compose.runtime.AbstractApplier
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composition
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.MonotonicFrameClock
import androidx.compose.runtime.Recomposer
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.unit.Density
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

val LocalContext = staticCompositionLocalOf<Context> { error("CompositionLocal LocalContext not present") }
val LocalView = staticCompositionLocalOf<View> { error("CompositionLocal LocalView not present") }
val LocalDensity = staticCompositionLocalOf<Density> { error("CompositionLocal LocalDensity not present") }

/** Moves the focus between composables; nothing here takes focus. */
interface FocusManager {
    fun clearFocus(force: Boolean = false)
    fun moveFocus(direction: Int): Boolean
}

val LocalFocusManager = staticCompositionLocalOf<FocusManager> {
    object : FocusManager {
        override fun clearFocus(force: Boolean) {}
        override fun moveFocus(direction: Int) = false
    }
}

/** The main thread as a coroutine dispatcher. */
internal object MainDispatcher : CoroutineDispatcher() {
    private val handler = Handler(Looper.getMainLooper())
    override fun isDispatchNeeded(context: CoroutineContext) = Looper.myLooper() != Looper.getMainLooper()
    override fun dispatch(context: CoroutineContext, block: Runnable) {
        handler.post(block)
    }
}

/**
 * Frames come at once: nothing is drawn, so there is nothing to wait for. An effect that asks for
 * every frame (a shimmer) would take them all in one turn of the main thread, so after
 * FRAMES_PER_INSTANT frames at one instant the next comes a frame time (16 ms) later.
 */
internal object ImmediateFrameClock : MonotonicFrameClock {
    private const val FRAMES_PER_INSTANT = 50
    private val handler = Handler(Looper.getMainLooper())
    private var instant = -1L
    private var frames = 0

    override suspend fun <R> withFrameNanos(onFrame: (frameTimeNanos: Long) -> R): R {
        val now = android.os.SystemClock.uptimeMillis()
        if (now != instant) {
            instant = now
            frames = 0
        }
        if (++frames > FRAMES_PER_INSTANT) {
            kotlinx.coroutines.suspendCancellableCoroutine<Unit> { frame ->
                handler.postDelayed({ frame.resumeWith(Result.success(Unit)) }, 16)
            }
        }
        return onFrame(System.nanoTime())
    }
}

/** Sends state changes to the recomposers, once per main-thread turn. */
internal object GlobalSnapshotManager {
    private var started = false
    private var pending = false
    private val handler = Handler(Looper.getMainLooper())

    fun ensureStarted() {
        if (started) return
        started = true
        Snapshot.registerGlobalWriteObserver {
            if (!pending) {
                pending = true
                handler.post {
                    pending = false
                    Snapshot.sendApplyNotifications()
                }
            }
        }
    }
}

/** The node tree of the stand-in: composables emit no nodes, so it only has a root. */
internal class RootApplier : AbstractApplier<Unit>(Unit) {
    override fun insertTopDown(index: Int, instance: Unit) {}
    override fun insertBottomUp(index: Int, instance: Unit) {}
    override fun remove(index: Int, count: Int) {}
    override fun move(from: Int, to: Int, count: Int) {}
    override fun onClear() {}
}

/** When a view's composition is disposed. */
fun interface ViewCompositionStrategy {
    fun installFor(view: AbstractComposeView): () -> Unit

    object DisposeOnDetachedFromWindow : ViewCompositionStrategy {
        override fun installFor(view: AbstractComposeView): () -> Unit {
            val listener = object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) {}
                override fun onViewDetachedFromWindow(v: View) = view.disposeComposition()
            }
            view.addOnAttachStateChangeListener(listener)
            return { view.removeOnAttachStateChangeListener(listener) }
        }
    }

    object DisposeOnDetachedFromWindowOrReleasedFromPool : ViewCompositionStrategy {
        override fun installFor(view: AbstractComposeView): () -> Unit = DisposeOnDetachedFromWindow.installFor(view)
    }

    /** The shrunk name some callers use for the default strategy (as g3_2.a_2): dispose on detach. */
    object a_2 : ViewCompositionStrategy {
        override fun installFor(view: AbstractComposeView): () -> Unit = DisposeOnDetachedFromWindow.installFor(view)
    }

    object DisposeOnViewTreeLifecycleDestroyed : ViewCompositionStrategy {
        override fun installFor(view: AbstractComposeView): () -> Unit = DisposeOnDetachedFromWindow.installFor(view)
    }

    companion object {
        val Default: ViewCompositionStrategy get() = DisposeOnDetachedFromWindowOrReleasedFromPool
    }
}

/** A View whose content is a composable; composed when attached to a window (or at once if it is). */
abstract class AbstractComposeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {
    private var composition: Composition? = null
    private var recomposer: Recomposer? = null
    private var scope: CoroutineScope? = null
    private var disposeStrategy: (() -> Unit)? = ViewCompositionStrategy.Default.installFor(this)

    @Composable
    abstract fun Content()

    open val shouldCreateCompositionOnAttachedToWindow: Boolean get() = true

    val hasComposition: Boolean get() = composition != null

    fun setViewCompositionStrategy(strategy: ViewCompositionStrategy) {
        disposeStrategy?.invoke()
        disposeStrategy = strategy.installFor(this)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (shouldCreateCompositionOnAttachedToWindow) {
            createComposition()
        }
    }

    /** Composes the content now if it has no composition yet. */
    fun createComposition() {
        if (composition != null) return
        GlobalSnapshotManager.ensureStarted()
        val job = SupervisorJob()
        val coroutineScope = CoroutineScope(job + MainDispatcher + ImmediateFrameClock)
        val rec = Recomposer(coroutineScope.coroutineContext)
        coroutineScope.launch(start = CoroutineStart.UNDISPATCHED) { rec.runRecomposeAndApplyChanges() }
        val comp = Composition(RootApplier(), rec)
        val density = Density(resources.displayMetrics.density, resources.configuration.fontScale)
        comp.setContent {
            CompositionLocalProvider(
                LocalContext provides context,
                LocalView provides this,
                LocalDensity provides density,
            ) {
                Content()
            }
        }
        scope = coroutineScope
        recomposer = rec
        composition = comp
    }

    fun disposeComposition() {
        composition?.dispose()
        composition = null
        recomposer?.cancel()
        recomposer = null
        scope?.cancel()
        scope = null
    }

    /** disposeComposition under its shrunk name (TodayFragment drops the top-image card's composition with it). */
    fun f() = disposeComposition()
}

/** A View showing the composable given to setContent. */
class ComposeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : AbstractComposeView(context, attrs, defStyleAttr) {
    private var content: (@Composable () -> Unit)? = null

    override val shouldCreateCompositionOnAttachedToWindow: Boolean get() = content != null

    @Composable
    override fun Content() {
        content?.invoke()
    }

    fun setContent(content: @Composable () -> Unit) {
        val had = this.content != null
        this.content = content
        if (isAttachedToWindow) {
            if (had) disposeComposition()
            createComposition()
        }
    }

    /**
     * The content in the compiled form the shipped build's decompiled callers hand over (a
     * composer-taking lambda, ComposeSectionViewHolder's u1.b_2.c(...)): kept as the view's
     * content, not composed, since no composer of that form (n1.h_2) wraps the runtime's.
     */
    var composerContent: Function2<n1.h_2?, Int, Unit>? = null
        private set

    @JvmName("setComposerContent")
    fun setContent(content: Function2<n1.h_2?, Int, Unit>) {
        composerContent = content
    }
}
