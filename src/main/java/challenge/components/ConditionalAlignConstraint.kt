/*
 * A constraint block that places an element directly below anchorRef and stretches it from the
 * parent's start edge. The constructor flag chooses the end edge: targetRef's start when
 * useEndEdge is true, otherwise the parent's end.
 */
package challenge.components

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class ConditionalAlignConstraint(
  @JvmField val anchorRef: ConstrainedLayoutReference,
  @JvmField val targetRef: ConstrainedLayoutReference,
  @JvmField val useEndEdge: Boolean,
) : kotlin.jvm.functions.Function1<androidx.constraintlayout.compose.ConstrainScope, kotlin.Unit> {
  override fun invoke(constrainScope: ConstrainScope) {
    constrainScope.width = Dimension.fillToConstraints
    constrainScope.top.linkTo(anchorRef.bottom)
    constrainScope.start.linkTo(constrainScope.parent.start)
    // When useEndEdge is true, the element stops at targetRef's start, so it leaves that
    // reference's horizontal space free.
    if (useEndEdge) {
      constrainScope.end.linkTo(targetRef.start)
    } else {
      constrainScope.end.linkTo(constrainScope.parent.end)
    }
  }
}
