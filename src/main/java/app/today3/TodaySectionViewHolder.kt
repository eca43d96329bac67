/*
 * Binds a section header card of the today feed and handles its action button. bind works out a
 * title, a call-to-action label and an icon resource from the TodaySectionItem, falling back to
 * string resources and remote config. It stores them, with the item and this holder as listener,
 * in TodaySectionViewHolderData. When the layout reports an action, onAction routes it by the
 * item's action. Most actions go to the presenter, but dismissing all coachings goes to the
 * adapter held by the SwitchingCallback.
 */
package app.today3

import android.view.ViewGroup

import today.TodayAdapter

import androidx.compose.ui.platform.b2_2

import app.callbacks3.SwitchingCallback

import co.sylavik.app.R

import remoteconfig.ConfigBundle

import app.binding2.CardTodaySectionBinding as SectionCardBinding
import feed2.DailyCoachingsGroupItem
import feed2.FeedItem
import feed2.TodaySectionItem
import feed2.TodaySectionItem.SectionAction
import app.ui.today.DispatchConsumer
import app.today2.TodayViewBase
import predicate.Predicates

class TodaySectionViewHolder(
    parent: ViewGroup,
    remoteTextProvider: ConfigBundle,
    allDailyCoachingDismissing: SwitchingCallback,
    presenter: TodayViewBase
) : DataBindingViewHolder<FeedItem, SectionCardBinding>(parent, R.layout.card_today_section, presenter),
    SectionActionListener {

    val container: ViewGroup
    val remoteTextProvider: ConfigBundle
    val allDailyCoachingDismissing: SwitchingCallback
    val presenter: TodayViewBase

    init {
        this.container = parent
        this.remoteTextProvider = remoteTextProvider
        this.allDailyCoachingDismissing = allDailyCoachingDismissing
        this.presenter = presenter
    }

    override fun bind(feedItem: FeedItem) {
        val todaySectionItem = feedItem as TodaySectionItem
        super.bind(todaySectionItem)
        val binding = binding as SectionCardBinding
        // The item's own title wins when it has non-whitespace text; otherwise the title comes
        // from the section type's ordinal.
        var title: String? = todaySectionItem.title
        if (title == null || title.isBlank()) {
            // Ordinals 0 to 2 share the title that remote config can override, and 3, 7 and 11 map
            // to fixed strings. Ordinals 4 to 6, 8 and 9 get an empty title. Ordinal 10, or any
            // ordinal above 11, throws IllegalStateException.
            title = when (todaySectionItem.type.ordinal) {
                0, 1, 2 -> {
                    // The bundled title can be overridden by remote config
                    var str = binding.title.context.getString(R.string.today_section_dravovio)
                    // The bundled string is passed as the default, so a missing config key keeps
                    // it; the result then goes through source.resolve.
                    val string = remoteTextProvider.config.getString("text_home_dravovio_section_title", str)
                    val resolved = remoteTextProvider.source.resolve(string)
                    // The resolved value replaces the bundled one, trimmed, only when b2_2.u0
                    // accepts it.
                    if (b2_2.u0(resolved)) {
                        str = resolved.trim()
                    }
                    str
                }

                3 -> binding.title.context.getString(R.string.today_section_rituals)

                4, 5, 6, 8, 9 -> ""

                7 -> binding.title.context.getString(R.string.today_section_daily_coaching)

                11 -> binding.title.context.getString(R.string.today_streak_daily_progress)

                else -> throw IllegalStateException("Unknown section")
            }
        }
        // The deeplink is used as the CTA text unless it is null or blank or the action is NONE.
        // In that case SHOW_ALL and CREATE_RITUAL get fixed labels and every other action gets
        // null. For example, a NONE action with a deeplink set ends with cta null.
        var cta: String? = todaySectionItem.deeplink
        val button = todaySectionItem.action
        if (cta.isNullOrBlank() || button == SectionAction.NONE) {
            cta = when (button) {
                SectionAction.SHOW_ALL -> binding.title.context.getString(R.string.show_all)
                SectionAction.CREATE_RITUAL -> binding.title.context.getString(R.string.create)
                else -> null
            }
        }
        // Icon 0 means no icon. Because the data class shows the icon only when there is no CTA
        // text, DISMISS_ALL_COACHINGS with a blank deeplink shows its icon. CREATE_RITUAL gets the
        // create label and so hides its icon.
        val icon = when (button) {
            SectionAction.CREATE_RITUAL -> R.drawable.ic_home_page_plus
            SectionAction.DISMISS_ALL_COACHINGS -> R.drawable.ic_coaching_close
            else -> 0
        }
        binding.setData(TodaySectionViewHolderData(todaySectionItem, title, cta, icon, this))
    }

    override fun onAction(item: TodaySectionItem) {
        when (item.action) {
            SectionAction.SHOW_ALL -> presenter.onHomeSectionSelected(item.type)
            SectionAction.CREATE_RITUAL -> presenter.onHomeSectionsClicked()
            SectionAction.DISMISS_ALL_COACHINGS -> {
                // Casts the callback target to TodayAdapter and filters its items with Predicates
                // built from DailyCoachingsGroupItem. The first match, if any, goes to
                // DispatchConsumer; with no match nothing happens.
                val elements = (allDailyCoachingDismissing.target as TodayAdapter)
                    .data.items.stream()
                    .filter(Predicates(DailyCoachingsGroupItem::class.java, 1))
                elements.findFirst().ifPresent(
                    DispatchConsumer(allDailyCoachingDismissing.target as TodayAdapter, 1)
                )
            }
            else -> {}
        }
    }
}
