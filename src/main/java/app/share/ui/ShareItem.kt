package app.share.ui

import androidx.annotation.DrawableRes
import co.sylavik.shared.config.share.model.ShareOption

/**
 * One share target offered in the share sheet (shareOptions): the option it shares to, with the
 * icon and label its button shows. An option without icon or label gets no button.
 */
data class ShareItem(
    val option: ShareOption,
    @DrawableRes val icon: Int?,
    val label: String?
)
