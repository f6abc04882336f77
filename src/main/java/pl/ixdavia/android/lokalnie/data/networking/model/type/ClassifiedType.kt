package pl.ixdavia.android.lokalnie.data.networking.model.type

import com.apollographql.apollo3.api.EnumType


/**
 * Each rawValue except UNKNOWN__ also appears verbatim in the list passed to EnumType.
 */
enum class ClassifiedType(val rawValue: kotlin.String) {
    MOTO("MOTO"),
    REGULAR("REGULAR"),
    UNKNOWN__("UNKNOWN__");

    companion object {
        @JvmField
        val type = EnumType("ClassifiedType", listOf("MOTO", "REGULAR"))

        fun safeValueOf(rawValue: String): ClassifiedType = values().find { it.rawValue == rawValue } ?: UNKNOWN__
    }
}
