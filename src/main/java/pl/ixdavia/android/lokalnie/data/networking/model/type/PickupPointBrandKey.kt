/*
 * Kotlin mirror of the PickupPointBrandKey GraphQL enum, seven pickup point brand keys plus
 * UNKNOWN__, bound to the schema through Apollo's EnumType.
 */
package pl.ixdavia.android.lokalnie.data.networking.model.type

import com.apollographql.apollo3.api.EnumType


enum class PickupPointBrandKey(val rawValue: kotlin.String) {
    ALLEGRO_APM("ALLEGRO_APM"),
    INPOST_POP("INPOST_POP"),
    ORLEN_PACZKA_APM("ORLEN_PACZKA_APM"),
    ORLEN_PACZKA_PARTNERS("ORLEN_PACZKA_PARTNERS"),
    ORLEN_PACZKA_PKN("ORLEN_PACZKA_PKN"),
    PACZKOMAT("PACZKOMAT"),
    RUCH("RUCH"),
    UNKNOWN__("UNKNOWN__");

    companion object {
        @JvmField
        val type = EnumType("PickupPointBrandKey", listOf("ALLEGRO_APM", "INPOST_POP", "ORLEN_PACZKA_APM", "ORLEN_PACZKA_PARTNERS", "ORLEN_PACZKA_PKN", "PACZKOMAT", "RUCH"))

        /**
         * Scans all eight constants in order; a key outside the seven named ones, or in another
         * letter case, returns UNKNOWN__.
         */
        fun safeValueOf(rawValue: String): PickupPointBrandKey = values().find { it.rawValue == rawValue } ?: UNKNOWN__
    }
}
