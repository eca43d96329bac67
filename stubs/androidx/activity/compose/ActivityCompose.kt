// Stand-in for androidx.activity.compose (activity-compose, AAR-only): setContent shows composable
// content as the activity's view; rememberLauncherForActivityResult registers a result launcher
// with the activity of the composition.
@file:JvmName("ActivityComposeKt")

package androidx.activity.compose

import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionContext
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext

/**
 * Ignores parent, unlike activity-compose, which sets it as the ComposeView's parent composition
 * context.
 */
fun ComponentActivity.setContent(parent: CompositionContext? = null, content: @Composable () -> Unit) {
    val existing = window.decorView.findViewById<ViewGroup>(android.R.id.content)?.getChildAt(0) as? ComposeView
    if (existing != null) {
        existing.setContent(content)
    } else {
        val view = ComposeView(this)
        view.setContent(content)
        setContentView(view, ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
    }
}

@Composable
fun <I, O> rememberLauncherForActivityResult(
    contract: ActivityResultContract<I, O>,
    onResult: (O) -> Unit,
): ActivityResultLauncher<I> {
    val current = rememberUpdatedState(onResult)
    var context = LocalContext.current
    while (context !is ComponentActivity && context is android.content.ContextWrapper) {
        context = context.baseContext
    }
    val activity = context as ComponentActivity
    // Registers on the unwrapped activity, unlike activity-compose, which goes through
    // LocalActivityResultRegistryOwner's registry.
    val launcher = remember(contract) { activity.registerForActivityResult(contract) { current.value(it) } }
    DisposableEffect(launcher) {
        onDispose { launcher.unregister() }
    }
    return launcher
}
