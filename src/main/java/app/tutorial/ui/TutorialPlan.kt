/*
 * Holds an ordered list of entries built in one of two ways. One constructor builds a sequence of
 * TutorialStep values chosen by flags and a count. The other builds one s0.c0_2 per element of a
 * data source. indexOfStep searches that list, and get casts entries to s0.c0_2.
 */
package app.tutorial.ui

class TutorialPlan : s0.p_2 {

    val steps: ArrayList<Any>

    constructor(steps: Int, plural: Boolean, oldRecipeTokens: Boolean) {
        this.steps = ArrayList()
        // The order is optional DAILY_COACHING, HABIT_DETAIL, HABIT_CONTROL, optional NEW_NOTE,
        // then one TRAINING per step. For example, steps 2 with both flags true gives six entries.
        if (plural) {
            this.steps.add(TutorialStep.DAILY_COACHING)
        }
        this.steps.add(TutorialStep.HABIT_DETAIL)
        this.steps.add(TutorialStep.HABIT_CONTROL)
        if (oldRecipeTokens) {
            this.steps.add(TutorialStep.NEW_NOTE)
        }
        repeat(steps) {
            this.steps.add(TutorialStep.TRAINING)
        }
    }

    // One entry per component of the given vector
    constructor(cornerRadius: Float, stiffness: Float, pageDataSource: s0.o_2) {
        this.steps = (0 until pageDataSource.b()).mapTo(ArrayList()) {
            s0.c0_2(cornerRadius, stiffness, pageDataSource.a(it))
        }
    }

    fun indexOfStep(step: TutorialStep): Int {
        for (i in 0 until steps.size) {
            if (steps[i] == step) {
                return i
            }
        }
        // A missing step returns 0, the same result as a step found at the first index.
        return 0
    }

    override fun get(index: Int): s0.a0_2 {
        // Every entry is cast to s0.c0_2, so a TutorialStep entry throws ClassCastException here.
        return this.steps[index] as s0.c0_2
    }
}
