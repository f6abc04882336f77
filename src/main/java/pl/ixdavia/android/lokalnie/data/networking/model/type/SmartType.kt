package pl.ixdavia.android.lokalnie.data.networking.model.type

import com.apollographql.apollo.api.EnumValue

enum class SmartType(override val rawValue: String) : EnumValue {
    /**
     * The "SMART" smart type
     */
    SMART("SMART"),

    /**
     * The "SMART_TRIAL" smart type
     */
    SMART_TRIAL("SMART_TRIAL"),

    /**
     * The "unknown" smart type
     */
    UNKNOWN__("UNKNOWN__");

    /**
     * Empty extension point; unlike DeliveryPickupPointType, no fromRawValue lookup is defined
     * here.
     */
    companion object;
}
