package editorial

import java.io.Serializable

/**
 * What an editorial tab opens with, passed to the editorial fragment as its EXTRA_INIT_PARAMS
 * argument: the main editorial feed, or the feed of one named tab.
 */
sealed class EditorialInitParams : Serializable {

    /** The main editorial tab. */
    object Main : EditorialInitParams()

    /** A numbered editorial tab, named by its tab. */
    data class ForTab(val tabName: String) : EditorialInitParams()
}
