/*
 * Passes the owner, F's u(), d() and source, H's name and DECLARATION up to f_2. The Boolean
 * argument is true only when G is non-null.
 */
package ag0

import pf0.e_2
import pf0.l0_2
import pf0.q0_2
import qf0.h_2

class d_2(
    ownerDescriptor: e_2,
    val F: q0_2,
    val G: q0_2?,
    val H: l0_2
) : f_2(
    ownerDescriptor,
    h_2.a_2.a,
    F.u(),
    F.d(),
    G != null,
    H.name,
    F.source,
    null,
    pf0.b_2.a_2.DECLARATION,
    false,
    null
)
