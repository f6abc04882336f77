package app.graphql2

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
public data class OfferPriceMetadataQuery(val categoryId:X3.S_2<Any?> = X3.S_2.a_2,
		val sourceId:X3.S_2<String?> = X3.S_2.a_2) : X3.V_2<OfferPriceMetadataQuery.Data> {
	public override fun name(): String = "OfferPriceMetadata"

	public override fun c(): String =
	        "9ddffe5853cb6ee193c73e4accb527d286cfb5ab7aa721cb188c32f1a9107a3f"

	public override fun d(): String =
	        "query OfferPriceMetadata(${'$'}categoryId: BinaryId, ${'$'}sourceId: String) { formsOfSaleData(categoryId: ${'$'}categoryId, sourceId: ${'$'}sourceId) { formsOfSale { priceMetadata { maxPriceCents maxPriceExceededErrorMessage minPriceInsufficientErrorMessage priceInvalidFormatErrorMessage minPriceCents } type } } }"

	/**
	 * Keys passed to u1 must match the variable names declared in d(). A variable left at the
	 * default X3.S_2.a_2 is skipped entirely, which the query permits because neither BinaryId nor
	 * String is marked required there.
	 */
	@Throws(IOException::class)
	public override fun e(writer: b4.d_2,
			customScalarAdapters: X3.y_2): Unit {
		// Only variables that are present are written
		if (categoryId is X3.S_2.b_2<*>) {
			writer.u1("categoryId")
			X3.d_2.c(X3.d_2.m).a(writer, customScalarAdapters, categoryId)
		}
		if (sourceId is X3.S_2.b_2<*>) {
			writer.u1("sourceId")
			X3.d_2.c(X3.d_2.i).a(writer, customScalarAdapters, sourceId)
		}
	}

	public override fun a(): X3.q_2 {
		val selections = OfferPriceSelections.formsOfSaleDataSelections
		return X3.q_2("data", QueryType, null, emptyList(), emptyList(), selections)
	}

	public override fun b(): X3.N_2<Data> =
	        X3.N_2(FormsOfSaleDataAdapter, false)

	public data class Data(public val formsOfSaleData:
			FormsOfSaleData) : X3.V_2.a_2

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
