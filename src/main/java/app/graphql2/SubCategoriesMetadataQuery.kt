package app.graphql2

import adapters.SubCategoriesMetadataDataAdapter
import app.schema.QueryType
import app.graphql.selections.UnsupportedCategoryAlertFields

data class SubCategoriesMetadataQuery(
    val categoryId: X3.S_2<Any?> = X3.S_2.a_2 // BinaryId
) : X3.V_2<SubCategoriesMetadataQuery.Data> {

    // Root "data" field carrying the query's selection set
    override fun a(): X3.q_2 = X3.q_2(
        "data",
        QueryType.type,
        null,
        emptyList(),
        emptyList(),
        UnsupportedCategoryAlertFields.offerFormMetadata
    )

    override fun b(): X3.N_2<Data> = X3.N_2(SubCategoriesMetadataDataAdapter, false)

    override fun c(): String = "212539134659df948d62c9ca34e180253c85a9e6ced70952820e44ef7fe2ff04"

    /**
     * Selects the same eight fields that OfferFormMetadata holds, name for name; add or drop a
     * field in both places together.
     */
    override fun d(): String = "query SubCategoriesMetadata(\$categoryId: BinaryId) { offerFormMetadata(categoryId: \$categoryId) { unsupportedLokalnieCategoryAlertAbortActionTitle unsupportedLokalnieCategoryAlertMessage unsupportedLokalnieCategoryAlertRedirectActionTitle unsupportedLokalnieCategoryAlertTitle unsupportedLokalnieCategoryRedirectUrl categoryChangeDataLossAlertMessage categoryChangeDataLossAlertAbortActionTitle categoryChangeDataLossAlertConfirmActionTitle } }"

    // Writes the variables; categoryId only when it is present
    override fun e(writer: b4.d_2, customScalarAdapters: X3.y_2) {
        // With the default a_2 nothing is written, so categoryId is left out of the variables
        // entirely; the query declares $categoryId as nullable BinaryId, which allows that
        // omission.
        if (categoryId is X3.S_2.b_2) {
            writer.u1("categoryId")
            X3.d_2.c(X3.d_2.m).a(writer, customScalarAdapters, categoryId)
        }
    }

    override fun name(): String = "SubCategoriesMetadata"

    data class Data(
        val offerFormMetadata: OfferFormMetadata
    ) : X3.V_2.a_2

    data class OfferFormMetadata(
        val unsupportedLokalnieCategoryAlertAbortActionTitle: String,
        val unsupportedLokalnieCategoryAlertMessage: String,
        val unsupportedLokalnieCategoryAlertRedirectActionTitle: String,
        val unsupportedLokalnieCategoryAlertTitle: String,
        val unsupportedLokalnieCategoryRedirectUrl: String,
        val categoryChangeDataLossAlertMessage: String,
        val categoryChangeDataLossAlertAbortActionTitle: String,
        val categoryChangeDataLossAlertConfirmActionTitle: String,
    )
}
