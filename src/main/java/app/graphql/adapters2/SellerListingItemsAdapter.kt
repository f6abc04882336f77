/*
 * Converts the top-level data of the seller listing items query, which holds one optional
 * connection object, between JSON and its Kotlin class.
 */
package app.graphql.adapters2

import app.graphql2.SellerListingItemsQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

internal object SellerListingItemsAdapter :
    Adapter<SellerListingItemsQuery.SellerListingItemsData> {
    val names = listOf("sellerListingItems")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): SellerListingItemsQuery.SellerListingItemsData {
        var sellerListingItems: SellerListingItemsQuery.SellerListingItemsConnection? = null
        while (true) {
            when (reader.selectName(names)) {
                // nullable() turns a JSON null into a Kotlin null. obj(false) streams the object
                // straight into OfferPageAdapter without buffering it first.
                0 -> sellerListingItems =
                    OfferPageAdapter.obj(false).nullable().fromJson(
                        reader,
                        customScalarAdapters
                    )

                else -> break
            }
        }
        // There is no !! here, so a missing or null sellerListingItems key gives data whose
        // connection is null.
        return SellerListingItemsQuery.SellerListingItemsData(
            sellerListingItems = sellerListingItems,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: SellerListingItemsQuery.SellerListingItemsData
    ) {
        writer.name("sellerListingItems")
        // Uses the same wrapper chain as fromJson, so a null connection is written as a JSON null.
        OfferPageAdapter.obj(false).nullable().toJson(
            writer,
            customScalarAdapters,
            value.sellerListingItems
        )
    }
}
