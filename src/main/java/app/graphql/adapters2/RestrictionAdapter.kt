/*
 * Converts a user restriction's metadata between JSON and its model. The concrete restriction kind
 * is chosen by __typename among five single-name conditions. fromJson reads the type name, then
 * for each kind that matches it rewinds the reader and lets that kind's adapter read the whole
 * object. toJson writes __typename, then every non-null kind's fields into the object the caller
 * opened. Each condition names a different type, so one response fills at most one kind and leaves
 * the others null.
 */
package app.graphql.adapters2

import app.graphql2.UserRestrictionsQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.possibleTypes

object RestrictionAdapter : Adapter<UserRestrictionsQuery.Metadata> {
    val responseNames = listOf("__typename")

    /**
     * Each kind's adapter adds its own fields next to __typename, so the result is a single flat
     * object rather than nested ones.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UserRestrictionsQuery.Metadata) {
        with(writer) {
            name("__typename"); StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            value.onRestrictionAllegroAgreement?.let { ContactUrlsAdapter.toJson(writer, customScalarAdapters, it) }
            value.onRestrictionInactiveAccount?.let { AccountActivationAdapter.toJson(writer, customScalarAdapters, it) }
            value.onRestrictionOutsideEuropeanUnion?.let { SellingInfoUrlAdapter.toJson(writer, customScalarAdapters, it) }
            value.onRestrictionSellingBlocked?.let { ArrearsLinksAdapter.toJson(writer, customScalarAdapters, it) }
            value.onRestrictionB2cBlockedSell?.let { CreateOfferPageUrlAdapter.toJson(writer, customScalarAdapters, it) }
        }
    }

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UserRestrictionsQuery.Metadata {
        var __typename: String? = null
        // Only __typename is extracted in this pass; the loop ends when selectName returns -1.
        while (true) {
            when (reader.selectName(responseNames)) {
                0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // Metadata without a type name cannot be matched to any kind, so it fails here with
        // IllegalStateException.
        checkNotNull(__typename) { "__typename was not found" }

        // Each matching inline fragment re-reads the object from its start
        val adapterContext = customScalarAdapters.adapterContext
        // Each branch rewinds because the first pass has already consumed __typename; the kind's
        // adapter must start at the beginning of the object to find all its fields.
        val onRestrictionTermsAgreement: UserRestrictionsQuery.OnRestrictionTermsAgreement? = if (possibleTypes("RestrictionAllegroAgreement").evaluate(adapterContext.variables(), __typename, adapterContext, null))
            reader.run {
                    reader.rewind(); ContactUrlsAdapter.fromJson(reader, customScalarAdapters)
            } else null
        val onRestrictionInactiveAccount: UserRestrictionsQuery.OnRestrictionInactiveAccount? = if (possibleTypes("RestrictionInactiveAccount").evaluate(adapterContext.variables(), __typename, adapterContext, null))
            reader.run {
                    reader.rewind(); AccountActivationAdapter.fromJson(reader, customScalarAdapters)
            } else null
        val onRestrictionOutsideEuropeanUnion: UserRestrictionsQuery.OnRestrictionOutsideEuropeanUnion? = if (possibleTypes("RestrictionOutsideEuropeanUnion").evaluate(adapterContext.variables(), __typename, adapterContext, null))
            reader.run {
                    reader.rewind(); SellingInfoUrlAdapter.fromJson(reader, customScalarAdapters)
            } else null
        val onRestrictionSellingBlocked: UserRestrictionsQuery.OnRestrictionSellingBlocked? = if (possibleTypes("RestrictionSellingBlocked").evaluate(adapterContext.variables(), __typename, adapterContext, null))
            reader.run {
                    reader.rewind(); ArrearsLinksAdapter.fromJson(reader, customScalarAdapters)
            } else null
        // For __typename RestrictionB2cBlockedSell, only this branch runs, and the result carries
        // it in the last argument.
        val onRestrictionB2cBlockedSell: UserRestrictionsQuery.OnRestrictionB2cBlockedSell? = if (possibleTypes("RestrictionB2cBlockedSell").evaluate(adapterContext.variables(), __typename, adapterContext, null))
            reader.run {
                    reader.rewind(); CreateOfferPageUrlAdapter.fromJson(reader, customScalarAdapters)
            } else null
        // Arguments are passed by position, so this order must stay in line with the Metadata
        // constructor. An unknown type name yields metadata with all five kinds null.
        return UserRestrictionsQuery.Metadata(
            __typename, onRestrictionTermsAgreement, onRestrictionInactiveAccount, onRestrictionOutsideEuropeanUnion, onRestrictionSellingBlocked, onRestrictionB2cBlockedSell
        )
    }
}
