/*
 * Reads and writes the top-level data of UserRestrictionsQuery, which has one field,
 * createOfferRestriction. That field is handed to DialogAdapter2, wrapped as a nullable object.
 * fromJson collects the field while scanning names and then builds Data; toJson writes the name
 * followed by the nested value.
 */
package app.graphql.adapters2

import app.graphql2.UserRestrictionsQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object CreateOfferRestrictionAdapter : Adapter<UserRestrictionsQuery.Data> {

    /**
     * selectName returns a position in this list, so position 0 here must match the 0 branch
     * below.
     */
    val RESPONSE_NAMES = listOf("createOfferRestriction")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): UserRestrictionsQuery.Data {
        // Stays null when the field is absent or JSON null, and Data takes it without a presence
        // check.
        var createOfferRestriction: UserRestrictionsQuery.CreateOfferRestriction? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 ->
                    createOfferRestriction = DialogAdapter2.obj().nullable().fromJson(
                        reader,
                        customScalarAdapters
                    )

                else -> break
            }

        }
        return UserRestrictionsQuery.Data(
            createOfferRestriction = createOfferRestriction
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: UserRestrictionsQuery.Data
    ) {
        writer.name("createOfferRestriction")
        // nullable() writes a null createOfferRestriction as JSON null without calling
        // DialogAdapter2.
        DialogAdapter2.obj().nullable().toJson(
            writer,
            customScalarAdapters,
            value.createOfferRestriction
        )
    }
}
