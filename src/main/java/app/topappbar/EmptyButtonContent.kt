package app.topappbar

/**
 * Emits no content; it only calls F() when the 0x51 mask gives 16 and i() holds.
 */
object EmptyButtonContent :
    (x0.u1_2, n1.h_2?, Int) -> Unit {
    override fun invoke(scope: x0.u1_2, composer: n1.h_2?, changed: Int) {
        if ((changed and 0x51) == 16 && composer!!.i()) {
            composer.F()
        }
    }
}
