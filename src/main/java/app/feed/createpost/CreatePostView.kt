/*
 * Lets the create-post screen show and hide its progress indicator.
 */
package app.feed.createpost

interface CreatePostView {
    fun showProgress()
    fun hideProgress()
}
