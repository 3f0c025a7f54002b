package checker

import android.content.Context
import android.os.Build

/**
 * Tells whether the device's maker stops apps from starting on their own unless the user allows
 * it in the maker's own screen.
 */
class ModeChecker private constructor() {

    /**
     * The context is ignored; only the lowercased maker name decides, so "Xiaomi" matches
     * "xiaomi".
     */
    fun isAutoStartNeeded(@Suppress("UNUSED_PARAMETER") context: Context): Boolean =
        Build.MANUFACTURER.lowercase() in AUTOSTART_MAKERS

    companion object {
        /** The makers whose autostart screens `MainActivity` opens. */
        private val AUTOSTART_MAKERS =
            setOf("xiaomi", "oppo", "vivo", "samsung", "huawei", "realme", "oneplus")

        /**
         * Built lazily on first use; the private constructor keeps this the only instance.
         */
        val instance: ModeChecker by lazy { ModeChecker() }
    }
}
