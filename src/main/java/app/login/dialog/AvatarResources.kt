/*
 * Holds two parallel lists of default avatar drawables, one unscaled and one small, in the same
 * colour order. An index chosen in one list therefore names the same avatar in the other. Both
 * lists have six entries.
 */
package app.login.dialog

import co.sylavik.app.R

class AvatarResources {

    val unscaledAvatarIds = listOf(
            R.drawable.default_avatar_blue_unscaled,
            R.drawable.default_avatar_grapes_unscaled,
            R.drawable.default_avatar_green_unscaled,
            R.drawable.default_avatar_orange_unscaled,
            R.drawable.default_avatar_purple_unscaled,
            R.drawable.default_avatar_red_unscaled)

    val smallAvatarIds = listOf(
            R.drawable.default_avatar_blue_small,
            R.drawable.default_avatar_grapes_small,
            R.drawable.default_avatar_green_small,
            R.drawable.default_avatar_orange_small,
            R.drawable.default_avatar_purple_small,
            R.drawable.default_avatar_red_small)
}
