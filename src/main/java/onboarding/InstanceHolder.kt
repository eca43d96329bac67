/*
 * A single shared object with no members of its own beyond those it inherits.
 */
package onboarding

object InstanceHolder : android.support.v4.media.a_2()
