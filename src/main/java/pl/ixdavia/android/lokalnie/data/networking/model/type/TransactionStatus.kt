package pl.ixdavia.android.lokalnie.data.networking.model.type

import com.apollographql.apollo3.api.EnumType


/**
 * The EnumType list holds the three real statuses but not UNKNOWN__.
 */
enum class TransactionStatus(val rawValue: String) {
    BOUGHT("BOUGHT"),
    CANCELED("CANCELED"),
    WON_AT_AUCTION("WON_AT_AUCTION"),
    UNKNOWN__("UNKNOWN__");
    companion object {
        @JvmField val type = EnumType(
            "TransactionStatus",
            listOf(
                "BOUGHT",
                "CANCELED",
                "WON_AT_AUCTION"
            )
        )
    }
}
