// Stand-in for androidx.work.Constraints: what must hold before work runs (here, the network type
// and charging). A Kotlin class, so its callers may name the constructor's arguments.
package androidx.work

class Constraints(
    requiredNetworkType: NetworkType = NetworkType.NOT_REQUIRED,
    requiresCharging: Boolean = false
) {
    private val networkType = requiredNetworkType
    private val charging = requiresCharging

    fun getRequiredNetworkType(): NetworkType = networkType

    fun requiresCharging(): Boolean = charging

    class Builder {
        private var networkType = NetworkType.NOT_REQUIRED
        private var charging = false

        fun setRequiredNetworkType(networkType: NetworkType): Builder {
            this.networkType = networkType
            return this
        }

        fun setRequiresCharging(requiresCharging: Boolean): Builder {
            this.charging = requiresCharging
            return this
        }

        fun build(): Constraints = Constraints(networkType, charging)
    }

    companion object {
        @JvmField
        val NONE = Constraints(NetworkType.NOT_REQUIRED, false)
    }
}
