package pl.ixdavia.android.lokalnie.data.networking.model.type

import com.apollographql.apollo3.api.EnumType


/**
 * As elsewhere, UNKNOWN__ is the one constant missing from the EnumType list.
 */
enum class RejectBuyNowRequestResult(val rawValue: String) {
    SUCCESS("SUCCESS"),
    UNKNOWN__("UNKNOWN__");
    companion object {
        @JvmField val type = EnumType(
            "RejectBuyNowRequestResult",
            listOf(
                "SUCCESS"
            )
        )
    }
}
