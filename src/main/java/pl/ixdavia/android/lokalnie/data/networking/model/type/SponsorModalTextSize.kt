package pl.ixdavia.android.lokalnie.data.networking.model.type

import X3.C_2

/**
 * Sizes are listed for C_2 in this order: BIG, MEDIUM, SMALL, without UNKNOWN__.
 */
enum class SponsorModalTextSize(val rawValue: String) {
    BIG("BIG"),
    MEDIUM("MEDIUM"),
    SMALL("SMALL"),
    UNKNOWN__("UNKNOWN__");
    companion object {
        val type = C_2(
            "SponsorModalTextSize",
            listOf(
                "BIG",
                "MEDIUM",
                "SMALL"
            )
        )
    }
}
