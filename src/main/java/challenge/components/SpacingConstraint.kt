/*
 * Places an element 16dp inside the top, bottom and end edges of anchorRef. Because both vertical
 * edges are linked, it is centred vertically between those insets. With no start link, it sits
 * against the anchor's end.
 */
package challenge.components

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class SpacingConstraint(
  @JvmField val anchorRef: ConstrainedLayoutReference
) : kotlin.jvm.functions.Function1<androidx.constraintlayout.compose.ConstrainScope, kotlin.Unit> {
  override fun invoke(constrainScope: ConstrainScope) {
    constrainScope.top.linkTo(anchor = anchorRef.top, margin = 16.dp)
    constrainScope.bottom.linkTo(anchor = anchorRef.bottom, margin = 16.dp)
    constrainScope.end.linkTo(anchor = anchorRef.end, margin = 16.dp)
  }
}
