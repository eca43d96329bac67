/*
 * Function object that returns p0.e(p1) for its two arguments.
 */
package app.reflect

import reflect.kinds.x_2
import jg0.h_2

object LoadFunctionReference : (x_2, h_2) -> Any? {
    override fun invoke(p0: x_2, p1: h_2) = p0.e(p1)
}
