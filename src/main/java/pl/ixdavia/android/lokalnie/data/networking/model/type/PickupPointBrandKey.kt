package pl.ixdavia.android.lokalnie.data.networking.model.type

import X3.C_2

enum class PickupPointBrandKey(val rawValue: kotlin.String) {
    ALLEGRO_APM("ALLEGRO_APM"),
    INPOST_POP("INPOST_POP"),
    ORLEN_PACZKA_APM("ORLEN_PACZKA_APM"),
    ORLEN_PACZKA_PARTNERS("ORLEN_PACZKA_PARTNERS"),
    ORLEN_PACZKA_PKN("ORLEN_PACZKA_PKN"),
    PACZKOMAT("PACZKOMAT"),
    RUCH("RUCH"),
    UNKNOWN__("UNKNOWN__");

    /**
     * The seven brand keys are listed in declaration order; UNKNOWN__, declared last, is the only
     * one omitted.
     */
    companion object {
        @JvmField
        val type = C_2("PickupPointBrandKey", listOf("ALLEGRO_APM", "INPOST_POP", "ORLEN_PACZKA_APM", "ORLEN_PACZKA_PARTNERS", "ORLEN_PACZKA_PKN", "PACZKOMAT", "RUCH"))
    }
}
