/*
 * Declares g_2 as a c_2 subtype that adds one Boolean-returning method, g().
 */
package ag0

import qf0.c_2

interface g_2 : c_2 {
    fun g(): Boolean
}
