package co.sylavik.app.ui.views

/** How long until a challenge's deadline, as whole days, whole hours and whole minutes. */
data class TimeLeft(val days: Int, val hours: Int, val minutes: Int)
