package pl.ixdavia.android.lokalnie.data.networking.model.type

import com.apollographql.apollo3.api.EnumType


/**
 * A new status needs both a constant and an entry in the EnumType list.
 */
enum class SmartStatus(val rawValue: String) {
    ACTIVE("ACTIVE"),
    EXPECTING_RENEW("EXPECTING_RENEW"),
    SELLING_BLOCKED("SELLING_BLOCKED"),
    UNKNOWN__("UNKNOWN__");
    companion object {
        val type = EnumType(
            "SmartStatus",
            listOf(
                "ACTIVE",
                "EXPECTING_RENEW",
                "SELLING_BLOCKED"
            )
        )
    }
}
