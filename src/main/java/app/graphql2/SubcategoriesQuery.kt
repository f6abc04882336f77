package app.graphql2

import app.graphql.adapters2.SubcategoriesAdapter
import app.graphql.adapters3.CategoryItem
import app.schema.QueryType
import app.graphql.selections.SubcategoriesFields

data class SubcategoriesQuery (
    val parentId: Any // BinaryId!
) : X3.V_2<SubcategoriesQuery.Data> {

    // Root "data" field carrying the query's selection set
    override fun a(): X3.q_2 = X3.q_2(
        "data",
        QueryType.type,
        null,
        emptyList(),
        emptyList(),
        SubcategoriesFields.subcategoriesFields
    )

    override fun b(): X3.N_2<Data> = X3.N_2(SubcategoriesAdapter, false)

    override fun c(): String = "9081c5a726efaf066c9513ed1a4c6bea2556f334f8829272bbec3d5ae2ca4945"

    /**
     * The CategoryItem fragment definition must be sent with the query because the selection
     * spreads it.
     */
    override fun d(): String = "query Subcategories(\$parentId: BinaryId!) { subcategories(parentId: \$parentId) { __typename ...CategoryItem } }  fragment CategoryItem on Category { id breadcrumbs hasSubcategories iconUrl name isHidden supportedFormsOfSale supportedOfferFormType }"

    // Writes the parentId variable
    override fun e(writer: b4.d_2, customScalarAdapters: X3.y_2) {
        // $parentId is declared BinaryId!, so it is always written, unlike a nullable variable
        // that may be skipped.
        writer.u1("parentId")
        X3.d_2.g.a(writer, customScalarAdapters, parentId)
    }

    override fun name(): String = "Subcategories"

    data class Data(
        val subcategories: List<Subcategory>,
    ) : X3.V_2.a_2

    data class Subcategory(
        val __typename: String,
        val categoryItem: CategoryItem
    )
}
