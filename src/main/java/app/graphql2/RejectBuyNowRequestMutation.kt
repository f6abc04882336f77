/*
 * Defines the mutation that rejects a buy-now request: it sends one required input object and
 * reads back a single rejectBuyNowRequest value. The runtime writes the input through
 * serializeVariables, sends the document, and parses the reply with RejectBuyNowRequestAdapter
 * into Data.
 */
package app.graphql2

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.adapters.BuyerOfferInputAdapter
import app.graphql.adapters2.RejectBuyNowRequestAdapter
import app.graphql.selections.RejectBuyNowRequestSelections
import app.schema.MutationRootType
import app.schema.RejectBuyNowRequestInput
import pl.ixdavia.android.lokalnie.data.networking.model.type.RejectBuyNowRequestResult

/**
 * The input is non-null, matching the required RejectBuyNowRequestInput! variable in the document.
 */
data class RejectBuyNowRequestMutation(
		val input: RejectBuyNowRequestInput
) : Mutation<RejectBuyNowRequestMutation.Data> {
	override fun name(): String = "RejectBuyNowRequest"

	// operation id
	override fun id(): String = "43407a50745b6ffe95ea86226c1cfee2e1359422772c51a662105ea0abf0af08"

	// operation document
	override fun document(): String =
			"mutation RejectBuyNowRequest(${'$'}input: RejectBuyNowRequestInput!) { rejectBuyNowRequest(input: ${'$'}input) }"

	// writes the input as a JSON object
	override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
		// The adapter runs between beginObject and endObject, so it writes the input's fields into
		// the object opened here.
		writer.name("input")
		writer.beginObject()
		BuyerOfferInputAdapter.toJson(writer, customScalarAdapters, input)
		writer.endObject()
	}

	/**
	 * The document selects rejectBuyNowRequest with no sub-fields, so the result is a leaf value
	 * held as RejectBuyNowRequestResult.
	 */
	data class Data(
		val rejectBuyNowRequest: RejectBuyNowRequestResult
	) : Mutation.Data

	// root field: name, type, alias, condition, arguments, selections
	override fun rootField(): CompiledField = CompiledField.Builder("data", MutationRootType.type).selections(RejectBuyNowRequestSelections.rejectBuyNowRequestQuery).build()

	// response adapter, not buffered
	override fun adapter(): ObjectAdapter<Data> = ObjectAdapter(RejectBuyNowRequestAdapter, false)
}
