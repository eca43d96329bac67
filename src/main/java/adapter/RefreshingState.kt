package adapter

/** The refreshing row of a post list: shown while a manual refresh runs. */
data class RefreshingState(val refreshing: Boolean)
