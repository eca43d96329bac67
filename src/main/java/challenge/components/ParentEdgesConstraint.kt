/*
 * A shared singleton that sets only the size: the element spans the parent's width and is as tall
 * as its content. It adds no links.
 */
package challenge.components

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

object ParentEdgesConstraint : kotlin.jvm.functions.Function1<androidx.constraintlayout.compose.ConstrainScope, kotlin.Unit>  {
    override fun invoke(parentRef: ConstrainScope) {
        parentRef.height = Dimension.wrapContent
        parentRef.width = Dimension.matchParent
    }
}
