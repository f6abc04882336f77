package pl.ixdavia.android.lokalnie.data.networking.model.type

import X3.C_2

/**
 * The C_2 list holds the three real statuses but not UNKNOWN__.
 */
enum class TransactionStatus(val rawValue: String) {
    BOUGHT("BOUGHT"),
    CANCELED("CANCELED"),
    WON_AT_AUCTION("WON_AT_AUCTION"),
    UNKNOWN__("UNKNOWN__");
    companion object {
        val type = C_2(
            "TransactionStatus",
            listOf(
                "BOUGHT",
                "CANCELED",
                "WON_AT_AUCTION"
            )
        )
    }
}
