/*
 * Display model for a section header binding; init derives four visibility flags from the values
 * passed in. The CTA icon shows only when cta is null or empty and ctaIcon is nonzero, so the CTA
 * text and icon never show together.
 */
package app.today3

import feed2.TodaySectionItem

data class TodaySectionViewHolderData(
    val item: TodaySectionItem,
    val title: String,
    val cta: String?,
    val ctaIcon: Int,
    val listener: SectionActionListener
) {
    val hasBody: Boolean
    val hasCta: Boolean
    val hasFooter: Boolean
    val showCtaIcon: Boolean

    init {
        this.hasCta = !cta.isNullOrEmpty()
        this.showCtaIcon = cta.isNullOrEmpty() && ctaIcon != 0
        this.hasBody = !item.subtitle.isNullOrEmpty()
        this.hasFooter = !item.ctaLabel.isNullOrEmpty()
    }
}
