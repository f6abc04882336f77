package pl.ixdavia.android.lokalnie.data.networking.model.type

import X3.C_2

/**
 * A new status needs both a constant and an entry in the C_2 list.
 */
enum class SmartStatus(val rawValue: String) {
    ACTIVE("ACTIVE"),
    EXPECTING_RENEW("EXPECTING_RENEW"),
    SELLING_BLOCKED("SELLING_BLOCKED"),
    UNKNOWN__("UNKNOWN__");
    companion object {
        val type = C_2(
            "SmartStatus",
            listOf(
                "ACTIVE",
                "EXPECTING_RENEW",
                "SELLING_BLOCKED"
            )
        )
    }
}
