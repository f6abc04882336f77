/*
 * Converts the offer form metadata of the subcategories metadata query, imported here as
 * OfferFormMetadataQuery, between JSON and its Kotlin class. It carries eight required strings:
 * five in the unsupported-category group, including a redirect URL, and three in the
 * category-change data-loss group. fromJson fills one local per key in a single pass and builds
 * the object only at the end. toJson writes the eight keys back in the same order as the name
 * list.
 */
package app.graphql.adapters2

import app.graphql2.SubCategoriesMetadataQuery as OfferFormMetadataQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

internal object UnsupportedCategoryAlertAdapter :
    Adapter<OfferFormMetadataQuery.OfferFormMetadata> {
    /**
     * selectName returns a position in this list, so each of branches 0 to 7 in fromJson depends
     * on its entry staying in place. Adding a key means adding a branch, a local, a constructor
     * argument and a write in toJson.
     */
    val reponseNames = listOf(
        "unsupportedLokalnieCategoryAlertAbortActionTitle",
        "unsupportedLokalnieCategoryAlertMessage",
        "unsupportedLokalnieCategoryAlertRedirectActionTitle",
        "unsupportedLokalnieCategoryAlertTitle",
        "unsupportedLokalnieCategoryRedirectUrl",
        "categoryChangeDataLossAlertMessage",
        "categoryChangeDataLossAlertAbortActionTitle",
        "categoryChangeDataLossAlertConfirmActionTitle"
    )

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): OfferFormMetadataQuery.OfferFormMetadata {
        // Each local starts null and stays null if its key never arrives, which is what the !!
        // checks below detect.
        var unsupportedLokalnieCategoryAlertAbortActionTitle: String? = null
        var unsupportedLokalnieCategoryAlertMessage: String? = null
        var unsupportedLokalnieCategoryAlertRedirectActionTitle: String? = null
        var unsupportedLokalnieCategoryAlertTitle: String? = null
        var unsupportedLokalnieCategoryRedirectUrl: String? = null
        var categoryChangeDataLossAlertMessage: String? = null
        var categoryChangeDataLossAlertAbortActionTitle: String? = null
        var categoryChangeDataLossAlertConfirmActionTitle: String? = null
        // The loop stops at the first selectName result outside 0 to 7. A key seen twice keeps the
        // later value.
        while (true) {
            when (reader.selectName(reponseNames)) {
                0 -> unsupportedLokalnieCategoryAlertAbortActionTitle =
                    StringAdapter.fromJson(reader, customScalarAdapters)

                1 -> unsupportedLokalnieCategoryAlertMessage =
                    StringAdapter.fromJson(reader, customScalarAdapters)

                2 -> unsupportedLokalnieCategoryAlertRedirectActionTitle =
                    StringAdapter.fromJson(reader, customScalarAdapters)

                3 -> unsupportedLokalnieCategoryAlertTitle =
                    StringAdapter.fromJson(reader, customScalarAdapters)

                4 -> unsupportedLokalnieCategoryRedirectUrl =
                    StringAdapter.fromJson(reader, customScalarAdapters)

                5 -> categoryChangeDataLossAlertMessage =
                    StringAdapter.fromJson(reader, customScalarAdapters)

                6 -> categoryChangeDataLossAlertAbortActionTitle =
                    StringAdapter.fromJson(reader, customScalarAdapters)

                7 -> categoryChangeDataLossAlertConfirmActionTitle =
                    StringAdapter.fromJson(reader, customScalarAdapters)

                else -> break
            }
        }
        // All eight values are required, so one absent key makes the whole read fail with a
        // NullPointerException instead of falling back to a default. For example, a response with
        // every key except the redirect URL passes the first four arguments and throws at the
        // fifth, since Kotlin evaluates arguments in order.
        return OfferFormMetadataQuery.OfferFormMetadata(
            unsupportedLokalnieCategoryAlertAbortActionTitle = unsupportedLokalnieCategoryAlertAbortActionTitle!!,
            unsupportedLokalnieCategoryAlertMessage = unsupportedLokalnieCategoryAlertMessage!!,
            unsupportedLokalnieCategoryAlertRedirectActionTitle = unsupportedLokalnieCategoryAlertRedirectActionTitle!!,
            unsupportedLokalnieCategoryAlertTitle = unsupportedLokalnieCategoryAlertTitle!!,
            unsupportedLokalnieCategoryRedirectUrl = unsupportedLokalnieCategoryRedirectUrl!!,
            categoryChangeDataLossAlertMessage = categoryChangeDataLossAlertMessage!!,
            categoryChangeDataLossAlertAbortActionTitle = categoryChangeDataLossAlertAbortActionTitle!!,
            categoryChangeDataLossAlertConfirmActionTitle = categoryChangeDataLossAlertConfirmActionTitle!!
        )
    }

    /**
     * Writes each name followed by its string, one pair per property. No null handling is needed,
     * because StringAdapter takes a non-null String for every property here.
     */
    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: OfferFormMetadataQuery.OfferFormMetadata
    ) {
        writer.name("unsupportedLokalnieCategoryAlertAbortActionTitle")
        StringAdapter.toJson(
            writer,
            customScalarAdapters,
            value.unsupportedLokalnieCategoryAlertAbortActionTitle
        )
        writer.name("unsupportedLokalnieCategoryAlertMessage")
        StringAdapter.toJson(
            writer,
            customScalarAdapters,
            value.unsupportedLokalnieCategoryAlertMessage
        )
        writer.name("unsupportedLokalnieCategoryAlertRedirectActionTitle")
        StringAdapter.toJson(
            writer,
            customScalarAdapters,
            value.unsupportedLokalnieCategoryAlertRedirectActionTitle
        )
        writer.name("unsupportedLokalnieCategoryAlertTitle")
        StringAdapter.toJson(
            writer,
            customScalarAdapters,
            value.unsupportedLokalnieCategoryAlertTitle
        )
        writer.name("unsupportedLokalnieCategoryRedirectUrl")
        StringAdapter.toJson(
            writer,
            customScalarAdapters,
            value.unsupportedLokalnieCategoryRedirectUrl
        )
        // The three data-loss strings follow the five unsupported-category strings, the same order
        // as in reponseNames.
        writer.name("categoryChangeDataLossAlertMessage")
        StringAdapter.toJson(
            writer,
            customScalarAdapters,
            value.categoryChangeDataLossAlertMessage
        )
        writer.name("categoryChangeDataLossAlertAbortActionTitle")
        StringAdapter.toJson(
            writer,
            customScalarAdapters,
            value.categoryChangeDataLossAlertAbortActionTitle
        )
        writer.name("categoryChangeDataLossAlertConfirmActionTitle")
        StringAdapter.toJson(
            writer,
            customScalarAdapters,
            value.categoryChangeDataLossAlertConfirmActionTitle
        )
    }
}
