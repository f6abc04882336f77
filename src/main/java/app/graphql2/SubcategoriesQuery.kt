/*
 * Builds a query that lists the subcategories under one parent category, identified by a required
 * parentId. serializeVariables writes that id into the request variables. SubcategoriesAdapter
 * parses the response into Data, where each Subcategory keeps its __typename next to the
 * CategoryItem fragment model. As a data class, two queries are equal exactly when their parentId
 * values are equal.
 */
package app.graphql2

import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.adapters2.SubcategoriesAdapter
import app.graphql.adapters3.CategoryItem
import app.schema.QueryType
import app.graphql.selections.SubcategoriesFields

data class SubcategoriesQuery (
    val parentId: Any // BinaryId!
) : Query<SubcategoriesQuery.Data> {

    // Root "data" field carrying the query's selection set
    override fun rootField(): CompiledField = CompiledField.Builder("data", QueryType.type).selections(SubcategoriesFields.subcategoriesFields).build()

    override fun adapter(): ObjectAdapter<Data> = ObjectAdapter(SubcategoriesAdapter, false)

    override fun id(): String = "9081c5a726efaf066c9513ed1a4c6bea2556f334f8829272bbec3d5ae2ca4945"

    override fun document(): String = "query Subcategories(\$parentId: BinaryId!) { subcategories(parentId: \$parentId) { __typename ...CategoryItem } }  fragment CategoryItem on Category { id breadcrumbs hasSubcategories iconUrl name isHidden supportedFormsOfSale supportedOfferFormType }"

    // Writes the parentId variable
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        // parentId is not optional, so it is always written. AnyAdapter writes it according to its
        // runtime type, such as a String or a Number, since the BinaryId scalar is held as Any
        // here.
        writer.name("parentId")
        AnyAdapter.toJson(writer, customScalarAdapters, parentId)
    }

    override fun name(): String = "Subcategories"

    data class Data(
        val subcategories: List<Subcategory>,
    ) : Query.Data

    data class Subcategory(
        val __typename: String,
        val categoryItem: CategoryItem
    )
}
