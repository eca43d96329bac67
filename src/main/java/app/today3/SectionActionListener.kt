/*
 * Lets a section card report a press of its action button, passing the section item;
 * TodaySectionViewHolder implements it.
 */
package app.today3

import feed2.TodaySectionItem

interface SectionActionListener {
    fun onAction(item: TodaySectionItem)
}
