package compose

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.e_2
import androidx.compose.ui.graphics.Shape

/** Shape modifiers for callers that take them as static calls. */
object ShapeModifiers {
    /** The modifier clipped to the shape. */
    @JvmStatic
    fun clip(modifier: Modifier, shape: Shape): e_2 = e_2.of(modifier.clip(shape))
}
