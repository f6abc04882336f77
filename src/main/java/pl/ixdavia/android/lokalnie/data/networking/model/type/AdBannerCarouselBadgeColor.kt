package pl.ixdavia.android.lokalnie.data.networking.model.type

import X3.C_2

enum class AdBannerCarouselBadgeColor(val rawValue: kotlin.String) {
    ORANGE("ORANGE"),
    PURPLE("PURPLE"),
    TEAL("TEAL"),
    UNKNOWN__("UNKNOWN__");

    companion object {
        @JvmField
        val type = C_2("AdBannerCarouselBadgeColor", listOf("ORANGE", "PURPLE", "TEAL"))
    }
}
