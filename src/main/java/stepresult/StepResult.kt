package stepresult

/** How a shown tutorial step ended: its action succeeded or it failed. */
sealed class StepResult {
    object SuccessResult : StepResult()

    object FailureResult : StepResult()
}
