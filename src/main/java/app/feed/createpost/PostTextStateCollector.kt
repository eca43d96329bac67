/*
 * Passes each collected post text to the presenter's onPostTextChanged.
 */
package app.feed.createpost

import co.sylavik.app.ui.screen.feed.createpost.CreatePostFragment

suspend fun CreatePostFragment.collectPostText(text: String) {
    presenter.onPostTextChanged(text)
}
