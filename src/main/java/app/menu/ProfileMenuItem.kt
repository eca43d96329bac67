package app.menu

import base.BottomSheetMenuItem

/**
 * The choices of the edit-profile picture menu (ViewClickListener shows them in a
 * BottomSheetMenuFragment, camera first): take a new photo or pick one from the gallery.
 * EditProfileFragment's ProfilePictureMenuListener handles the tapped one.
 */
sealed class ProfileMenuItem : BottomSheetMenuItem {
    data object TakePhoto : ProfileMenuItem()

    data object PickPhoto : ProfileMenuItem()
}
