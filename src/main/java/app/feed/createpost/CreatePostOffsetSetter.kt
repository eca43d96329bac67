/*
 * Applies a given offset as padding on one side of the create-post activity's root view, as an
 * (Int) -> Unit callback.
 */
package app.feed.createpost

import co.sylavik.app.ui.screen.feed.createpost.CreatePostActivity
import co.sylavik.app.ui.views.ViewUtils

class CreatePostOffsetSetter(
    private val activity: CreatePostActivity
) : (Int) -> Unit {

    override fun invoke(offset: Int) {
        ViewUtils.setPaddingSide(activity.binding.root, 1, offset)
    }
}
