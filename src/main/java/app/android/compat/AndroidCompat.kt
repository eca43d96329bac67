/*
 * Reads Build.VERSION.SDK_INT by reflection when SdkVersion is first used, so the result is null
 * outside Android, on any thrown error, or for a non-positive value.
 */
package app.android.compat

import app.platform.Compat

class AndroidCompat : Compat() {

    object SdkVersion {
        val SDK_VERSION: Int? = try {
            val clazz = Class.forName("android.os.Build\$VERSION")
            val field = clazz.getField("SDK_INT")
            field.get(null) as? Int
        } catch (e: Throwable) {
            null
        }.let { version ->
            // Values of 0 or below count as unset
            version?.takeIf { it > 0 }
        }
    }
}
