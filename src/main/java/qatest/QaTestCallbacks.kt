package qatest

/**
 * What the QA paged-content screen (QaTestZenteTor) does on its controls: go back, and open the
 * paged content whose id the tester typed.
 */
class QaTestCallbacks(
    val onBackPressed: () -> Unit,
    val onClickZenteTor: (String) -> Unit,
)
