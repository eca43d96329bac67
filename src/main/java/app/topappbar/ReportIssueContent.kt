package app.topappbar

import co.sylavik.app.R

object ReportIssueContent :
    (x0.u1_2, n1.h_2?, Int) -> Unit {
    override fun invoke(scope: x0.u1_2, hState: n1.h_2?, changed: Int) {
        val composer = hState!!

        // When bits 0x51 of changed equal 16 and composer.i() holds, only F() runs and no report
        // label is emitted.
        if ((changed and 0x51) == 16 && composer.i()) {
            composer.F()
        } else {
            i1.j7_2.b(
                ua0.b_2.T(g80.y0_2.H(R.string.report_issue, composer), g3.f_2.a.a().d()),
                null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                composer, 0, 0, 131070
            )
        }
    }
}
