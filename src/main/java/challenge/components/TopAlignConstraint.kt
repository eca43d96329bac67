/*
 * Pins an element's top and start edges to anchorRef's top and start, so it sits in the anchor's
 * top-start corner. Its size is left to its own content.
 */
package challenge.components

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class TopAlignConstraint(
  @JvmField val anchorRef: ConstrainedLayoutReference
) : kotlin.jvm.functions.Function1<androidx.constraintlayout.compose.ConstrainScope, kotlin.Unit> {
  override fun invoke(constrainScope: ConstrainScope) {
    constrainScope.top.linkTo(anchor = anchorRef.top)
    constrainScope.start.linkTo(anchor = anchorRef.start)
  }
}
