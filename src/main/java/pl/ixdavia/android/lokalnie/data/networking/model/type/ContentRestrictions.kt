package pl.ixdavia.android.lokalnie.data.networking.model.type

import X3.C_2

enum class ContentRestrictions(val rawValue: kotlin.String) {
    ADULT_DISABLED_FOR_JUNIOR_ACCOUNT("ADULT_DISABLED_FOR_JUNIOR_ACCOUNT"),
    ADULT_RESTRICTED_UNTIL_CONFIRMED("ADULT_RESTRICTED_UNTIL_CONFIRMED"),
    NO_RESTRICTIONS("NO_RESTRICTIONS"),
    UNKNOWN__("UNKNOWN__");

    /**
     * Three named restrictions are listed; UNKNOWN__ is declared but never passed to C_2.
     */
    companion object {
        @JvmField
        val type = C_2("ContentRestrictions", listOf("ADULT_DISABLED_FOR_JUNIOR_ACCOUNT", "ADULT_RESTRICTED_UNTIL_CONFIRMED", "NO_RESTRICTIONS"))
    }
}
