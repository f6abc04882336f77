package pl.ixdavia.android.lokalnie.data.networking.model.type

import com.apollographql.apollo3.api.EnumType


/**
 * Only BLACK and GREY are listed for EnumType; UNKNOWN__ is not.
 */
enum class SponsorModalTextColor(val rawValue: String) {
    BLACK("BLACK"),
    GREY("GREY"),
    UNKNOWN__("UNKNOWN__");
    companion object {
        @JvmField val type = EnumType(
            "SponsorModalTextColor",
            listOf(
                "BLACK",
                "GREY"
            )
        )
    }
}
