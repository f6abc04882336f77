package app.graphql2

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableAnyAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.present
import app.graphql.adapters2.FormsOfSaleDataAdapter
import app.graphql.selections.OfferPriceSelections
import app.schema.QueryType
import java.io.IOException
import pl.ixdavia.android.lokalnie.data.networking.model.type.OfferType

/**
 * Query for retrieving offer price metadata
 *
 * @property categoryId - Optional identifier of a category
 * @property sourceId - Optional identifier of a source
 */
public data class OfferPriceMetadataQuery(val categoryId:Optional<Any?> = Optional.Absent,
		val sourceId:Optional<String?> = Optional.Absent) : Query<OfferPriceMetadataQuery.Data> {
	public override fun name(): String = "OfferPriceMetadata"

	public override fun id(): String =
	        "9ddffe5853cb6ee193c73e4accb527d286cfb5ab7aa721cb188c32f1a9107a3f"

	public override fun document(): String =
	        "query OfferPriceMetadata(${'$'}categoryId: BinaryId, ${'$'}sourceId: String) { formsOfSaleData(categoryId: ${'$'}categoryId, sourceId: ${'$'}sourceId) { formsOfSale { priceMetadata { maxPriceCents maxPriceExceededErrorMessage minPriceInsufficientErrorMessage priceInvalidFormatErrorMessage minPriceCents } type } } }"

	/**
	 * Keys passed to u1 must match the variable names declared in d(). A variable left at the
	 * default Optional.Absent is skipped entirely, which the query permits because neither BinaryId nor
	 * String is marked required there.
	 */
	@Throws(IOException::class)
	public override fun serializeVariables(writer: JsonWriter,
			customScalarAdapters: CustomScalarAdapters): Unit {
		// Only variables that are present are written
		if (categoryId is Optional.Present) {
			writer.name("categoryId")
			NullableAnyAdapter.present().toJson(writer, customScalarAdapters, categoryId)
		}
		if (sourceId is Optional.Present) {
			writer.name("sourceId")
			NullableStringAdapter.present().toJson(writer, customScalarAdapters, sourceId)
		}
	}

	public override fun rootField(): CompiledField {
		val selections = OfferPriceSelections.formsOfSaleDataSelections
		return CompiledField.Builder("data", QueryType.type).selections(selections).build()
	}

	public override fun adapter(): ObjectAdapter<Data> =
	        ObjectAdapter(FormsOfSaleDataAdapter, false)

	public data class Data(public val formsOfSaleData:
			FormsOfSaleData) : Query.Data

	/**
	 * Entries of formsOfSale may be null, so readers must handle null items, while the list itself
	 * is never null.
	 */
	public data class FormsOfSaleData(public val formsOfSale:
			List<FormsOfSale?>)

	public data class FormsOfSale(public val priceMetadata: PriceMetadata,
			public val type: OfferType)

	/**
	 * Both price limits are Int, so no value above 2147483647 can be held.
	 */
	public data class PriceMetadata(public val maxPriceCents: Int,
			public val maxPriceExceededErrorMessage: String,
			public val minPriceInsufficientErrorMessage: String,
			public val priceInvalidFormatErrorMessage: String, public val minPriceCents: Int)
}
