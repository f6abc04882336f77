package app.graphql2

import app.graphql.adapters.BuyerOfferInputAdapter
import app.graphql.adapters2.RejectBuyNowRequestAdapter
import app.graphql.selections.RejectBuyNowRequestSelections
import app.schema.MutationRootType
import app.schema.RejectBuyNowRequestInput
import pl.ixdavia.android.lokalnie.data.networking.model.type.RejectBuyNowRequestResult

/**
 * The input variable is declared non-null in d(), so it has no default and e() always writes it.
 */
data class RejectBuyNowRequestMutation(
		val input: RejectBuyNowRequestInput
) : X3.L_2<RejectBuyNowRequestMutation.Data> {
	override fun name(): String = "RejectBuyNowRequest"

	// operation id
	override fun c(): String = "43407a50745b6ffe95ea86226c1cfee2e1359422772c51a662105ea0abf0af08"

	// operation document
	override fun d(): String =
			"mutation RejectBuyNowRequest(${'$'}input: RejectBuyNowRequestInput!) { rejectBuyNowRequest(input: ${'$'}input) }"

	// writes the input as a JSON object
	override fun e(writer: b4.d_2, customScalarAdapters: X3.y_2) {
		writer.u1("input")
		writer.j()
		BuyerOfferInputAdapter.a(writer, customScalarAdapters, input)
		writer.f()
	}

	/**
	 * The field has no sub-selection in d(), so it is a scalar or enum value, held here as
	 * non-null.
	 */
	data class Data(
		val rejectBuyNowRequest: RejectBuyNowRequestResult
	) : X3.L_2.a_2

	// root field: name, type, alias, condition, arguments, selections
	override fun a(): X3.q_2 = X3.q_2(
			"data",
			MutationRootType.type,
			null,
			emptyList(),
			emptyList(),
			RejectBuyNowRequestSelections.rejectBuyNowRequestMutationSelections
	)

	// response adapter, not buffered
	override fun b(): X3.N_2<Data> = X3.N_2(RejectBuyNowRequestAdapter, false)
}
