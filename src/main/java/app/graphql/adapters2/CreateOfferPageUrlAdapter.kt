/*
 * Handles the OnRestrictionB2cBlockedSell variant of UserRestrictionsQuery, whose only field is a
 * required link to a page for creating an offer. It reads and writes just the entries of the
 * enclosing JSON object and leaves the braces to its caller.
 */
package app.graphql.adapters2

import app.graphql2.UserRestrictionsQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

internal object CreateOfferPageUrlAdapter : Adapter<UserRestrictionsQuery.OnRestrictionB2cBlockedSell> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UserRestrictionsQuery.OnRestrictionB2cBlockedSell {
        var _allegroCreateOfferPageUrl: String? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> _allegroCreateOfferPageUrl = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // A response that lacks allegroCreateOfferPageUrl, or holds null for it, makes !! throw
        // here.
        return UserRestrictionsQuery.OnRestrictionB2cBlockedSell(allegroCreateOfferPageUrl = _allegroCreateOfferPageUrl!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UserRestrictionsQuery.OnRestrictionB2cBlockedSell) {
        writer.name("allegroCreateOfferPageUrl")
        StringAdapter.toJson(writer, customScalarAdapters, value.allegroCreateOfferPageUrl)
    }

    /**
     * Declared after the methods, but object initialization still sets it before any call; its
     * single entry maps to index 0 in fromJson.
     */
    val RESPONSE_NAMES = listOf("allegroCreateOfferPageUrl")
}
