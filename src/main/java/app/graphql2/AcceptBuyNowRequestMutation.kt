package app.graphql2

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
		X3.L_2<AcceptBuyNowRequestMutation.Data> {
	public override fun name(): String = "AcceptBuyNowRequest"

	public override fun c(): String =
	        "bde23be7f76afd4bb0cbb42bf16d6dd6aead22128050a887e1bc1c6d75af0b01"

	public override fun d(): String =
	        "mutation AcceptBuyNowRequest(${'$'}input: AcceptBuyNowRequestInput!) { acceptBuyNowRequest(input: ${'$'}input) }"

	@Throws(IOException::class)
	public override fun e(writer: b4.d_2,
			customScalarAdapters: X3.y_2): Unit {
		// The input is declared required in d(), so it is always written, with no presence check
		// as for optional variables.
		writer.u1("input")
		// The input is written as a JSON object
		writer.j()
		// The adapter writes between j() and f(). These two calls must stay paired around it, or
		// the input object is left unclosed.
		DeliveryInputAdapter.a(writer, customScalarAdapters, input)
		writer.f()
	}

	public override fun a(): X3.q_2 {
		val selections = AcceptBuyNowRequestSelections.acceptBuyNowRequestSelections
		return X3.q_2("data", MutationRootType, null, emptyList(), emptyList(),
		        selections)
	}

	public override fun b(): X3.N_2<Data> =
	        X3.N_2(AcceptBuyNowRequestAdapter, false)

	public data class Data(public val acceptBuyNowRequest: AcceptBuyNowRequestResult) :
			X3.L_2.a_2
}
