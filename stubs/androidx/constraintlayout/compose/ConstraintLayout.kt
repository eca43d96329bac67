// Stand-in for androidx.constraintlayout.compose (ConstraintLayout composable, ConstraintSet,
// references, anchors, Dimension): constraints are kept as values per reference; the layout runs
// its content and places nothing (the Compose stand-in draws nothing).
package androidx.constraintlayout.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.Stable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@Immutable
class Dimension private constructor(val name: String, val value: Dp = Dp.Unspecified) {
    override fun toString() = if (value == Dp.Unspecified) name else "$name($value)"

    companion object {
        val fillToConstraints = Dimension("fillToConstraints")
        val matchParent = Dimension("matchParent")
        val wrapContent = Dimension("wrapContent")
        val preferredWrapContent = Dimension("preferredWrapContent")
        fun value(dp: Dp) = Dimension("value", dp)
    }
}

/** One edge of a reference, and the links made from it. */
@Stable
class Anchor internal constructor(val owner: Any, val side: String) {
    internal val links = ArrayList<Triple<Anchor, Dp, Dp>>()

    fun linkTo(anchor: Anchor, margin: Dp = 0.dp, goneMargin: Dp = 0.dp) {
        links.add(Triple(anchor, margin, goneMargin))
    }
}

@Stable
open class ConstrainedLayoutReference(val id: Any) {
    val start = Anchor(id, "start")
    val end = Anchor(id, "end")
    val absoluteLeft = Anchor(id, "left")
    val absoluteRight = Anchor(id, "right")
    val top = Anchor(id, "top")
    val bottom = Anchor(id, "bottom")
    val baseline = Anchor(id, "baseline")
}

@Stable
class ConstrainScope internal constructor(val id: Any) {
    val parent = ConstrainedLayoutReference("parent")
    val start = Anchor(id, "start")
    val end = Anchor(id, "end")
    val absoluteLeft = Anchor(id, "left")
    val absoluteRight = Anchor(id, "right")
    val top = Anchor(id, "top")
    val bottom = Anchor(id, "bottom")
    val baseline = Anchor(id, "baseline")
    var width: Dimension = Dimension.wrapContent
    var height: Dimension = Dimension.wrapContent
    var horizontalBias: Float = 0.5f
    var verticalBias: Float = 0.5f
    var alpha: Float = 1f

    fun centerHorizontallyTo(other: ConstrainedLayoutReference) {
        start.linkTo(other.start)
        end.linkTo(other.end)
    }

    fun centerVerticallyTo(other: ConstrainedLayoutReference) {
        top.linkTo(other.top)
        bottom.linkTo(other.bottom)
    }

    fun centerTo(other: ConstrainedLayoutReference) {
        centerHorizontallyTo(other)
        centerVerticallyTo(other)
    }

    fun linkTo(start: Anchor, end: Anchor, bias: Float = 0.5f) {
        this.start.linkTo(start)
        this.end.linkTo(end)
        horizontalBias = bias
    }
}

/** Builds the constraints of a ConstraintSet. */
class ConstraintSetScope internal constructor() {
    internal val scopes = LinkedHashMap<Any, ConstrainScope>()

    fun createRefFor(id: Any): ConstrainedLayoutReference = ConstrainedLayoutReference(id)

    fun constrain(ref: ConstrainedLayoutReference, constrainBlock: ConstrainScope.() -> Unit) {
        scopes.getOrPut(ref.id) { ConstrainScope(ref.id) }.constrainBlock()
    }
}

@Immutable
class ConstraintSet internal constructor(internal val scopes: Map<Any, ConstrainScope>)

fun ConstraintSet(description: ConstraintSetScope.() -> Unit): ConstraintSet =
    ConstraintSet(ConstraintSetScope().apply(description).scopes)

/** The scope of ConstraintLayout's content: references and constrainAs. */
class ConstraintLayoutScope internal constructor() {
    private var next = 0
    internal val scopes = LinkedHashMap<Any, ConstrainScope>()

    fun createRef(): ConstrainedLayoutReference = ConstrainedLayoutReference("ref" + next++)

    fun createRefs(): ConstrainedRefs = ConstrainedRefs(this)

    /**
     * The modifier is returned unchanged, so nothing ties the composable to ref, while the
     * library's constrainAs adds the reference and its constraints to the modifier.
     */
    fun Modifier.constrainAs(ref: ConstrainedLayoutReference, constrainBlock: ConstrainScope.() -> Unit): Modifier {
        scopes.getOrPut(ref.id) { ConstrainScope(ref.id) }.constrainBlock()
        return this
    }

    class ConstrainedRefs internal constructor(private val scope: ConstraintLayoutScope) {
        operator fun component1() = scope.createRef()
        operator fun component2() = scope.createRef()
        operator fun component3() = scope.createRef()
        operator fun component4() = scope.createRef()
        operator fun component5() = scope.createRef()
        operator fun component6() = scope.createRef()
    }
}

@Composable
fun ConstraintLayout(
    constraintSet: ConstraintSet,
    modifier: Modifier = Modifier,
    optimizationLevel: Int = 257,
    animateChanges: Boolean = false,
    content: @Composable () -> Unit,
) {
    // The modifier is never applied and constraintSet is never read, whereas the library's layout
    // uses both when it measures the content.
    content()
}

@Composable
fun ConstraintLayout(
    modifier: Modifier = Modifier,
    optimizationLevel: Int = 257,
    content: @Composable ConstraintLayoutScope.() -> Unit,
) {
    ConstraintLayoutScope().content()
}
