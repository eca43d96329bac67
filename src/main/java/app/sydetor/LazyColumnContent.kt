/*
 * Builds the screen's list content as a function object: four fixed items, then one
 * ChallengeItemContent2 per challenge group from the state, then a footer. LazyColumn calls invoke
 * with its LazyListScope, so the order of the calls here is the on-screen order.
 */
package app.sydetor

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.State
import app.welvodex.SydeTorStateBase
import app.topappbar.TopAppBarState as HidingTopAppBarState
import text.TextFormatter

class LazyColumnContent(
    private val textFormatter: TextFormatter?,
    private val topAppBarState: HidingTopAppBarState,
    private val handlers: SydeTorHandlers,
    private val scrollOffset: State<Float>,
    private val state: SydeTorStateBase
) : (LazyListScope) -> Unit {

    override fun invoke(scope: LazyListScope) {
        scope.item { HostHeaderItem() }

        // The title gets the same top app bar state object that ScaffoldBodyContent hands to the
        // hiding top bar.
        scope.item { HostTitleItem(topAppBarState) }

        scope.item { HostSubtitleItem(textFormatter) }

        scope.item { HostSectionHeaderItem() }

        // An empty list leaves only the fixed header and footer items.
        val challengeGroups = state.getChallengeGroups()

        scope.items(challengeGroups) { challengeGroup ->
            ChallengeItemContent2(
                challenge = challengeGroup,
                scrollOffset = scrollOffset,
                actions = handlers
            )
        }

        scope.item { HostFooterItem() }
    }
}
