/*
 * Converts the selling-blocked restriction object between JSON and OnRestrictionSellingBlocked,
 * which holds three link strings. fromJson collects the strings in whatever order the JSON gives
 * them and then requires all three. toJson writes them back in a fixed order into an object the
 * caller has already opened.
 */
package app.graphql.adapters2

import app.graphql2.UserRestrictionsQuery.OnRestrictionSellingBlocked
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * The selling-blocked restriction: the three arrears and account limitation links, all required.
 */
object ArrearsLinksAdapter : Adapter<OnRestrictionSellingBlocked> {
    /**
     * Each name's position is its branch number in fromJson, so reordering this list means
     * renumbering those branches.
     */
    val RESPONSE_NAMES = listOf("payOffArrearsUrl", "payOffArrearsInfoUrl", "limitationOfAccountFunctionalityInfoUrl")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OnRestrictionSellingBlocked {
        var payOffArrearsUrl: String? = null
        var payOffArrearsInfoUrl: String? = null
        var limitationOfAccountFunctionalityInfoUrl: String? = null
        // The loop ends when selectName reports no further known field. A key that appears twice
        // keeps its last value.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> payOffArrearsUrl = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> payOffArrearsInfoUrl = StringAdapter.fromJson(reader, customScalarAdapters)
                2 -> limitationOfAccountFunctionalityInfoUrl = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Each !! throws a NullPointerException if that key never arrived, so an object missing
        // any of the three links fails to parse.
        return OnRestrictionSellingBlocked(
            payOffArrearsUrl = payOffArrearsUrl!!,
            payOffArrearsInfoUrl = payOffArrearsInfoUrl!!,
            limitationOfAccountFunctionalityInfoUrl = limitationOfAccountFunctionalityInfoUrl!!
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OnRestrictionSellingBlocked) {
        writer.name("payOffArrearsUrl")
        StringAdapter.toJson(writer, customScalarAdapters, value.payOffArrearsUrl)
        writer.name("payOffArrearsInfoUrl")
        StringAdapter.toJson(writer, customScalarAdapters, value.payOffArrearsInfoUrl)
        writer.name("limitationOfAccountFunctionalityInfoUrl")
        StringAdapter.toJson(writer, customScalarAdapters, value.limitationOfAccountFunctionalityInfoUrl)
    }
}
