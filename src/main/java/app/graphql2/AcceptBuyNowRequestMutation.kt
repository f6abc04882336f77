package app.graphql2

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.adapters.DeliveryInputAdapter
import app.graphql.adapters2.AcceptBuyNowRequestAdapter
import app.graphql.selections.AcceptBuyNowRequestSelections
import app.schema.AcceptBuyNowRequestInput
import app.schema.MutationRootType
import java.io.IOException
import pl.ixdavia.android.lokalnie.data.networking.model.type.AcceptBuyNowRequestResult

/**
 * This mutation is used to accept the buy now request.
 */
public data class AcceptBuyNowRequestMutation(val input:AcceptBuyNowRequestInput) :
		Mutation<AcceptBuyNowRequestMutation.Data> {
	public override fun name(): String = "AcceptBuyNowRequest"

	public override fun id(): String =
	        "bde23be7f76afd4bb0cbb42bf16d6dd6aead22128050a887e1bc1c6d75af0b01"

	public override fun document(): String =
	        "mutation AcceptBuyNowRequest(${'$'}input: AcceptBuyNowRequestInput!) { acceptBuyNowRequest(input: ${'$'}input) }"

	@Throws(IOException::class)
	public override fun serializeVariables(writer: JsonWriter,
			customScalarAdapters: CustomScalarAdapters): Unit {
		// The input is declared required in d(), so it is always written, with no presence check
		// as for optional variables.
		writer.name("input")
		// The input is written as a JSON object
		writer.beginObject()
		// The adapter writes between beginObject() and endObject(). These two calls must stay paired around it, or
		// the input object is left unclosed.
		DeliveryInputAdapter.toJson(writer, customScalarAdapters, input)
		writer.endObject()
	}

	public override fun rootField(): CompiledField {
		val selections = AcceptBuyNowRequestSelections.acceptBuyNowRequestSelections
		return CompiledField.Builder("data", MutationRootType.type).selections(selections).build()
	}

	public override fun adapter(): ObjectAdapter<Data> =
	        ObjectAdapter(AcceptBuyNowRequestAdapter, false)

	public data class Data(public val acceptBuyNowRequest: AcceptBuyNowRequestResult) :
			Mutation.Data
}
