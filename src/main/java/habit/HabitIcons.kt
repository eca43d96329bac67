/*
 * Declares a single method through which an implementation reports its icon count.
 */
package habit

interface HabitIcons {

    fun iconCount(): Int
}
