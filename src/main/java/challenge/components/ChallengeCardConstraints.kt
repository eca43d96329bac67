package challenge.components

import androidx.constraintlayout.compose.ConstraintSetScope

class ChallengeCardConstraints(
  @JvmField val hasIcon: Boolean,
) : (ConstraintSetScope) -> Unit {
  /**
   * The image on top at full width with the label over its top-start corner; the title below it,
   * stopping at the icon when there is one; the background box from the image's bottom to the
   * title's; the icon inside the box's end.
   */
  override fun invoke(scope: ConstraintSetScope) {
    val image = scope.createRefFor(ChallengeCardLayoutId.IMAGE)
    val label = scope.createRefFor(ChallengeCardLayoutId.TYPE_LABEL)
    val box = scope.createRefFor(ChallengeCardLayoutId.BOX)
    val title = scope.createRefFor(ChallengeCardLayoutId.CTA_TEXT)
    val icon = scope.createRefFor(ChallengeCardLayoutId.ICON)
    scope.constrain(image) { ParentEdgesConstraint.invoke(this) }
    scope.constrain(label) { TopAlignConstraint(image).invoke(this) }
    scope.constrain(title) { ConditionalAlignConstraint(image, icon, hasIcon).invoke(this) }
    scope.constrain(box) { HorizontalChainConstraint(image, title).invoke(this) }
    if (hasIcon) {
      scope.constrain(icon) { SpacingConstraint(box).invoke(this) }
    }
  }
}
