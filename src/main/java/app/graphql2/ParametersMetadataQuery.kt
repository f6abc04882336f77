package app.graphql2

import app.graphql.adapters.CategoryInputAdapter
import app.graphql.adapters2.OfferFormMetadataAdapter5
import app.graphql.adapters3.SavedParameter
import app.graphql.selections.OfferFormProductsSelections
import app.schema.OfferFormProductsInput
import app.schema.QueryType
import java.io.IOException

/**
 * Retrieves various metadata elements for Parameters Page
 *
 * @property categoryId - The category identifier
 * @property offerFormProductsInput - Input for retrieving products related to an offer
 */
public data class ParametersMetadataQuery(val categoryId:Any,
		val offerFormProductsInput:OfferFormProductsInput) :
		X3.V_2<ParametersMetadataQuery.Data> {
	public override fun name(): String = "ParametersMetadata"

	public override fun c(): String =
	        "94ed976829cfc9deeeeecf1ab01c02216e90b4a0da1fe79eca69ef65366791f1"

	public override fun d(): String =
	        "query ParametersMetadata(${'$'}categoryId: BinaryId!, ${'$'}offerFormProductsInput: OfferFormProductsInput!) { offerFormMetadata(categoryId: ${'$'}categoryId) { conditionDefault conditionFieldTitle parametersFieldTitle safetyConditionsDocumentsUpload parameterSectionAlertBannerText } offerFormProducts(input: ${'$'}offerFormProductsInput) { id title photoUrl parameters { __typename ...SavedParameter } } conditionsMetadata(categoryId: ${'$'}categoryId) { condition description title } }  fragment SavedParameter on SavedParameter { id type name value { __typename ... on SavedParameterValueText { text } ... on SavedParameterValueTextRange { textRangeEnd textRangeStart } ... on SavedParameterValueSelections { selections labels } } }"

	@Throws(IOException::class)
	public override fun e(writer: b4.d_2,
			customScalarAdapters: X3.y_2): Unit {
		// Both variables are required in d(), so both are always written. categoryId is written
		// once, but d() uses it for both offerFormMetadata and conditionsMetadata, so one value
		// drives both lookups.
		writer.u1("categoryId")
		X3.d_2.g.a(writer, customScalarAdapters, categoryId)
		writer.u1("offerFormProductsInput")
		// The input is written as a JSON object
		writer.j()
		// The adapter output sits between j() and f(), which must stay paired so the object is
		// closed before writing ends.
		CategoryInputAdapter.a(writer, customScalarAdapters, offerFormProductsInput)
		writer.f()
	}

	public override fun a(): X3.q_2 {
		val selections = OfferFormProductsSelections.conditionFields
		return X3.q_2("data", QueryType, null, emptyList(), emptyList(), selections)
	}

	public override fun b(): X3.N_2<Data> =
	        X3.N_2(OfferFormMetadataAdapter5, false)

	public data class Data(public val offerFormMetadata:
			OfferFormMetadata, public val offerFormProducts:
			List<OfferFormProduct>, public val conditionsMetadata:
			List<ConditionsMetadatum?>) : X3.V_2.a_2

	/**
	 * Only parameterSectionAlertBannerText may be null here. The other fields are non-null.
	 */
	public data class OfferFormMetadata(public val conditionDefault: String,
			public val conditionFieldTitle: String, public val parametersFieldTitle: String,
			public val safetyConditionsDocumentsUpload: Boolean,
			public val parameterSectionAlertBannerText: String?)

	public data class OfferFormProduct(public val id: Any,
			public val title: String, public val photoUrl: String?,
			public val parameters: List<Parameter?>)

	/**
	 * d() requests __typename on each parameter alongside the SavedParameter fragment, so both are
	 * filled for every entry. The list entries themselves may be null.
	 */
	public data class Parameter(public val __typename: String,
			public val savedParameter: SavedParameter)

	public data class ConditionsMetadatum(public val condition: String,
			public val description: String, public val title: String)
}
