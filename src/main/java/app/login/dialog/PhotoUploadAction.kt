/*
 * Only when the fragment reports a connection, resets the picture state and passes the temporary
 * picture's path to the presenter.
 */
package app.login.dialog

import co.sylavik.app.ui.screen.login.LoginPictureFragment

class PhotoUploadAction(private val fragment: LoginPictureFragment) : () -> Unit {
    override fun invoke() {
        if (fragment.checkInternetConnection()) {
            fragment.resetPictureState()
            fragment.presenter.onPictureAdded(fragment.getTempPictureUri().path!!, false)
        }
    }
}
