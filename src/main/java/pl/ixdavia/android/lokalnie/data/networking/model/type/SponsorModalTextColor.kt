package pl.ixdavia.android.lokalnie.data.networking.model.type

import X3.C_2

/**
 * Only BLACK and GREY are listed for C_2; UNKNOWN__ is not.
 */
enum class SponsorModalTextColor(val rawValue: String) {
    BLACK("BLACK"),
    GREY("GREY"),
    UNKNOWN__("UNKNOWN__");
    companion object {
        val type = C_2(
            "SponsorModalTextColor",
            listOf(
                "BLACK",
                "GREY"
            )
        )
    }
}
