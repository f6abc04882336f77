/*
 * Builds one Apollo GraphQL query that fetches parameters page metadata, the offer form's products
 * with their saved parameters, and condition metadata in a single request. serializeVariables
 * writes the two variables named in document(), rootField() supplies the field selections, and
 * adapter() turns the response into the nested Data classes below.
 */
package app.graphql2

import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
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
		Query<ParametersMetadataQuery.Data> {
	public override fun name(): String = "ParametersMetadata"

	public override fun id(): String =
	        "94ed976829cfc9deeeeecf1ab01c02216e90b4a0da1fe79eca69ef65366791f1"

	/**
	 * Both variables are declared non-null (!), so serializeVariables writes each one
	 * unconditionally; $categoryId feeds both offerFormMetadata and conditionsMetadata, and the
	 * SavedParameter fragment picks value fields by __typename across three value types.
	 */
	public override fun document(): String =
	        "query ParametersMetadata(${'$'}categoryId: BinaryId!, ${'$'}offerFormProductsInput: OfferFormProductsInput!) { offerFormMetadata(categoryId: ${'$'}categoryId) { conditionDefault conditionFieldTitle parametersFieldTitle safetyConditionsDocumentsUpload parameterSectionAlertBannerText } offerFormProducts(input: ${'$'}offerFormProductsInput) { id title photoUrl parameters { __typename ...SavedParameter } } conditionsMetadata(categoryId: ${'$'}categoryId) { condition description title } }  fragment SavedParameter on SavedParameter { id type name value { __typename ... on SavedParameterValueText { text } ... on SavedParameterValueTextRange { textRangeEnd textRangeStart } ... on SavedParameterValueSelections { selections labels } } }"

	@Throws(IOException::class)
	public override fun serializeVariables(writer: JsonWriter,
			customScalarAdapters: CustomScalarAdapters): Unit {
		// The names written here must match the $categoryId and $offerFormProductsInput variables
		// in document(); categoryId is typed Any, so AnyAdapter writes whatever value the caller
		// passed for the BinaryId scalar.
		writer.name("categoryId")
		AnyAdapter.toJson(writer, customScalarAdapters, categoryId)
		writer.name("offerFormProductsInput")
		// The input is written as a JSON object
		writer.beginObject()
		// The adapter output sits between beginObject() and endObject(), which must stay paired so the object is
		// closed before writing ends.
		CategoryInputAdapter.toJson(writer, customScalarAdapters, offerFormProductsInput)
		writer.endObject()
	}

	public override fun rootField(): CompiledField {
		// The root field is named "data" on QueryType and carries the selections held in
		// OfferFormProductsSelections.conditionFields.
		val selections = OfferFormProductsSelections.conditionFields
		return CompiledField.Builder("data", QueryType.type).selections(selections).build()
	}

	/**
	 * The false argument makes the wrapped adapter read the response without buffering it first.
	 */
	public override fun adapter(): ObjectAdapter<Data> =
	        ObjectAdapter(OfferFormMetadataAdapter5, false)

	/**
	 * Items of offerFormProducts are non-null, while conditionsMetadata items may be null,
	 * matching the nullability these classes declare.
	 */
	public data class Data(public val offerFormMetadata:
			OfferFormMetadata, public val offerFormProducts:
			List<OfferFormProduct>, public val conditionsMetadata:
			List<ConditionsMetadatum?>) : Query.Data

	public data class OfferFormMetadata(public val conditionDefault: String,
			public val conditionFieldTitle: String, public val parametersFieldTitle: String,
			public val safetyConditionsDocumentsUpload: Boolean,
			public val parameterSectionAlertBannerText: String?)

	public data class OfferFormProduct(public val id: Any,
			public val title: String, public val photoUrl: String?,
			public val parameters: List<Parameter?>)

	/**
	 * __typename is kept next to the fragment data so callers can tell which concrete parameter
	 * type was returned.
	 */
	public data class Parameter(public val __typename: String,
			public val savedParameter: SavedParameter)

	public data class ConditionsMetadatum(public val condition: String,
			public val description: String, public val title: String)
}
