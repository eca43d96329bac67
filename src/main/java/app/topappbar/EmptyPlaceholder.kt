package app.topappbar

/**
 * Emits nothing; it calls F() only when the 0xb mask gives 2 and i() holds.
 */
object EmptyPlaceholder :
    (n1.h_2?, Int) -> Unit {
    override fun invoke(composer: n1.h_2?, changed: Int) {
        if ((changed and 0xb) == 2 && composer!!.i()) {
            composer.F()
        }
    }
}
