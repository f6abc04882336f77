package pl.ixdavia.android.lokalnie.data.networking.model.type

import com.apollographql.apollo3.api.EnumType


/**
 * Sizes are listed for EnumType in this order: BIG, MEDIUM, SMALL, without UNKNOWN__.
 */
enum class SponsorModalTextSize(val rawValue: String) {
    BIG("BIG"),
    MEDIUM("MEDIUM"),
    SMALL("SMALL"),
    UNKNOWN__("UNKNOWN__");
    companion object {
        @JvmField val type = EnumType(
            "SponsorModalTextSize",
            listOf(
                "BIG",
                "MEDIUM",
                "SMALL"
            )
        )
    }
}
