/*
 * Converts the OnRestrictionAllegroAgreement variant of UserRestrictionsQuery, which carries two
 * required string links, one for buyers and one for sellers. The object is internal, so only this
 * module can use it. Both methods handle only the entries inside the object and rely on the caller
 * to open and close it.
 */
package app.graphql.adapters2

import app.graphql2.UserRestrictionsQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

internal object ContactUrlsAdapter : Adapter<UserRestrictionsQuery.OnRestrictionAllegroAgreement> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UserRestrictionsQuery.OnRestrictionAllegroAgreement {
        var _contactForBuyersUrl: String? = null
        var _contactForSellersUrl: String? = null
        // Keys are matched by their index in RESPONSE_NAMES, which is declared at the bottom of
        // the object; object initialization sets that list before either method can run.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> _contactForBuyersUrl =
                    StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> _contactForSellersUrl =
                    StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // If either link is absent or null, !! throws NullPointerException, so a partial agreement
        // restriction is rejected.
        return UserRestrictionsQuery.OnRestrictionAllegroAgreement(
            contactForBuyersUrl = _contactForBuyersUrl!!,
            contactForSellersUrl = _contactForSellersUrl!!,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: UserRestrictionsQuery.OnRestrictionAllegroAgreement
    ) {
        writer.name("contactForBuyersUrl")
        StringAdapter.toJson(writer, customScalarAdapters, value.contactForBuyersUrl)

        writer.name("contactForSellersUrl")
        StringAdapter.toJson(writer, customScalarAdapters, value.contactForSellersUrl)
    }

    /**
     * Index 0 is "contactForBuyersUrl" and 1 is "contactForSellersUrl"; reordering this list would
     * swap the two fields on read.
     */
    val RESPONSE_NAMES = listOf("contactForBuyersUrl", "contactForSellersUrl")
}
