/*
 * Stretches an element from the bottom of startRef down to the bottom of endRef and across the
 * parent's full width.
 */
package challenge.components

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class HorizontalChainConstraint(
  @JvmField val startRef: ConstrainedLayoutReference,
  @JvmField val endRef: ConstrainedLayoutReference
) : kotlin.jvm.functions.Function1<androidx.constraintlayout.compose.ConstrainScope, kotlin.Unit> {
  override fun invoke(constrainScope: ConstrainScope) {
    // fillToConstraints makes the height follow the top and bottom links below. With wrapContent,
    // those links would only position the element.
    constrainScope.height = Dimension.fillToConstraints
    constrainScope.width = Dimension.matchParent
    constrainScope.top.linkTo(startRef.bottom)
    constrainScope.start.linkTo(constrainScope.parent.start)
    constrainScope.end.linkTo(constrainScope.parent.end)
    constrainScope.bottom.linkTo(endRef.bottom)
  }
}
