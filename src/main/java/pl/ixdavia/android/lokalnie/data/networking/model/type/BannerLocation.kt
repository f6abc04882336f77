package pl.ixdavia.android.lokalnie.data.networking.model.type

import com.apollographql.apollo.api.EnumValue

/**
 * Empty companion lets callers attach extension functions to BannerLocation.Companion.
 */
enum class BannerLocation(override val rawValue: String) : EnumValue {
    /**
     * The "listing" banner location
     */
    LISTING("LISTING"),

    /**
     * The "unknown" banner location
     */
    UNKNOWN__("UNKNOWN__");

    companion object;
}
