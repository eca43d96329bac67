// Stand-in for androidx.work.Constraints: what must hold before work runs (here, the network type
// and charging). A Kotlin class, so its callers may name the constructor's arguments.
package androidx.work

class Constraints(
    requiredNetworkType: NetworkType = NetworkType.NOT_REQUIRED,
    requiresCharging: Boolean = false
) {
    private val networkType = requiredNetworkType
    private val charging = requiresCharging

    /**
     * The full form decompiled callers build: the network type as an unboxed enum (its ordinal
     * plus one, so 2 is CONNECTED), charging, device idle, battery not low, storage not low, the
     * content-trigger delays and the content URI triggers. Like the short form, only the network
     * type and charging are kept.
     */
    constructor(
        networkType: Int,
        requiresCharging: Boolean,
        requiresDeviceIdle: Boolean,
        requiresBatteryNotLow: Boolean,
        requiresStorageNotLow: Boolean,
        contentTriggerUpdateDelayMillis: Long,
        contentTriggerMaxDelayMillis: Long,
        contentUriTriggers: Set<*>
    ) : this(NetworkType.values()[networkType - 1], requiresCharging)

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
