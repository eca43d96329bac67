/*
 * Function object that maps a SuperPower to its id, shared through one instance.
 */
package app.superpower

import co.sylavik.shared.data.superpower.SuperPower

class SuperPowerIdMapper : Function1<SuperPower, Any> {
    override fun invoke(superPower: SuperPower): Any {
        return superPower.id
    }

    companion object {
        @JvmField
        val INSTANCE = SuperPowerIdMapper()
    }
}
