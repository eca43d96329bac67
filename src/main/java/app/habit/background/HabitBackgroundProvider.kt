package app.habit.background

import random.RandomBase as BackgroundSource
import co.sylavik.app.R
import co.sylavik.shared.data.Habit
import co.sylavik.shared.data.UserHabit
import java.util.Optional
import java.util.Random

/**
 * Returns the background url for a UserHabit
 * - todo-willpower habit background is randomly assigned
 * - ritual habit background are fixed, using gradient lorvitro backgrounds
 */
class HabitBackgroundProvider(
    private val source: BackgroundSource,
) :
    BackgroundProvider {

    override fun getBackgroundUrl(
        userHabit: UserHabit,
        challengePlaceHolderBackground: Optional<String>
    ): String? {
        val isWillpower = userHabit.habit.get(Habit.isTodoHabit)
        if (isWillpower) {
            val imageIndex = randomIndex(userHabit)
            return imageIndex.map { "resource://$it" }.orElse(null)
        }
        val habit = userHabit.habit
        val habitId = habit.uid

        // if not challenge with custom background fallback to local logic
        val isHidden = habit.get(Habit.isHidden)

        // The placeholder wins only for hidden habits; a visible habit ignores it even when
        // present.
        return if (isHidden && challengePlaceHolderBackground.isPresent()) {
            challengePlaceHolderBackground.get()
        } else {
            // The uid must match exactly; any other uid yields empty.
            val optional: Optional<Int> = when (habitId) {
                "WKByq8aSTx" -> Optional.of(R.drawable.lorvitro_drink_tea)
                "TQHST2o8Mb" -> Optional.of(R.drawable.lorvitro_take_medicine)
                "SQcqXkgF9h" -> Optional.of(R.drawable.lorvitro_shower)
                "G4ONZN7HCM" -> Optional.of(R.drawable.lorvitro_floss)
                "TccnwkTbRw" -> Optional.of(R.drawable.lorvitro_clean)
                else -> Optional.empty()
            }
            // The drawable id is appended as its integer value.
            optional.map { "gradient://" + it }
                .orElse(null)
        }

    }

    override fun getPlaceholderResource(userHabit: UserHabit): Optional<Int> {
        val isWillpower = userHabit.habit.get(Habit.isTodoHabit)
        if (isWillpower) {
            return randomIndex(userHabit)
        }
        val habit = userHabit.habit
        val habitId = habit.uid
        return when (habitId) {
            else -> Optional.ofNullable(null)
        }
    }

    /**
     * The raw video a habit is played over. No habit has a video background in this build, so
     * the image background is used.
     */
    fun getVideoResource(userHabit: UserHabit): Optional<Int> = Optional.empty()

    companion object {
        private fun randomIndex(userHabit: UserHabit): Optional<Int> {
            val position: Int = userHabit.position.toInt()
            val createdAt = userHabit.createdAt
            val dayOfYear: Int = createdAt.dayOfYear
            // Seeded by creation day of year, so repeated calls agree, and habits created on the
            // same day share one shuffle order.
            val random = Random(dayOfYear.toLong())
            val indexes = emptyList<Int>().toMutableList()
            indexes.shuffle(random)
            return if (indexes.isEmpty()) {
                Optional.empty()
            } else {
                // The modulo wraps positions, e.g. position 7 with 5 indexes picks the entry at 2.
                Optional.of(indexes[position % indexes.size])
            }
        }
    }
}
