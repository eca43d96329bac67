/*
 * Function object that forwards each string, together with Locale.ROOT, to j_2.n0.
 */
package app.base

import java.util.Locale
import qh0.j_2

object LowerCaseMapper : (String) -> String {
    override fun invoke(input: String): String = j_2.n0(input, Locale.ROOT)
}
