package resources

import n1.h_2

/** The string resource id, read inside a hand-written composable from the composition's Context. */
fun stringResource(id: Int, composer: h_2): String = g80.y0_2.H(id, composer)

/** The changed flags a restarted composable passes on, as the Compose runtime updates them. */
fun updateChangedFlags(flags: Int): Int = g80.y0_2.K(flags)
