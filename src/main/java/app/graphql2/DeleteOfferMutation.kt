/*
 * Describes a GraphQL mutation named DeleteOffer whose document calls hideEndedOffers with an
 * optional list of offer ids. It reads back a HideEndedOffersResult wrapped in DeleteOfferData.
 * The offerIds field is an Optional, so a caller can omit the variable, send an explicit null or
 * send a list. serializeVariables writes the key only in the last two cases. Response parsing goes
 * through HideEndedOffersAdapter, and the response shape comes from HideEndedOffersMutation.
 */
package app.graphql2

import app.graphql.adapters2.HideEndedOffersAdapter
import app.graphql.selections.HideEndedOffersMutation
import app.schema.MutationRootType
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.present
import pl.ixdavia.android.lokalnie.data.networking.model.type.HideEndedOffersResult

data class DeleteOfferMutation(
        val offerIds: Optional<List<String>?>
) : Mutation<DeleteOfferMutation.DeleteOfferData> {

    /**
     * The no-argument form leaves offerIds Absent, so the request carries no variables at all.
     */
    constructor() : this(Optional.Absent)

    override fun name(): String {
        return "DeleteOffer"
    }

    override fun rootField(): CompiledField {
        val objectType = MutationRootType.type
        val compiledFieldType = MutationRootType.type
        val dataDirectives = emptyList<Nothing>()
        val dataFields = HideEndedOffersMutation.hideEndedOffersFields
        val dataSelections = HideEndedOffersMutation.hideEndedOffersFields

        return CompiledField.Builder("data", compiledFieldType).condition(dataDirectives).arguments(dataDirectives).selections(dataSelections).build()
    }

    override fun adapter(): ObjectAdapter<DeleteOfferData> {
        val adapter = HideEndedOffersAdapter
        val adapters = StringAdapter

        return ObjectAdapter(adapter, false)
    }

    override fun id(): String {
        return "b6db72f5e3a47f7414b5edb3b301046b48a65da415583ed5a576159270a691c1"
    }

    override fun document(): String {
        // The variable type [String!] lets the list itself be null but not its elements. This
        // matches Optional<List<String>?>.
        return "mutation DeleteOffer(\$offerIds: [String!]) { hideEndedOffers(offerIds: \$offerIds) }"
    }

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        val offerIds = this@DeleteOfferMutation.offerIds

        // An absent variable is left out of the request entirely
        if (offerIds is Optional.Present) {
            writer.name("offerIds")

            // The adapter chain unwraps the Present wrapper, allows null and writes a JSON array
            // of strings. For example, Present(listOf("a","b")) gives "offerIds":["a","b"], and
            // Present(null) gives "offerIds":null.
            val adapter = StringAdapter.list().nullable().present()
            adapter.toJson(writer, customScalarAdapters, offerIds)
        }
    }

    /**
     * Response root holding the hideEndedOffers result as parsed by HideEndedOffersAdapter.
     */
    data class DeleteOfferData(
            val hideEndedOffers: HideEndedOffersResult
    ) : Mutation.Data {
        override fun toString(): String {
            return "Data(hideEndedOffers=$hideEndedOffers)"
        }
    }
}
