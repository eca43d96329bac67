/*
 * Callback that fixes the title height, caps the title at its current lines and gives the body the
 * rest of four lines: two title lines leave two.
 */
package app.cards

import app.binding2.CardTodaySectionBinding as TextCardBinding

class TextHeightSetter(
  val binding: TextCardBinding
) : (Int) -> Unit {
  override fun invoke(height: Int) {
    binding.title.layoutParams = binding.title.layoutParams.apply { this.height = height }
    binding.title.maxLines = binding.title.lineCount
    binding.body.maxLines = (4 - binding.title.lineCount)
  }
}
