package app.graphql2

import app.graphql.adapters2.HomepageCategoriesAdapter
import app.schema.QueryType
import app.graphql.selections.HomepageCategoriesFields

class HomepageCategoriesQuery() : X3.V_2<HomepageCategoriesQuery.Data> {

    // Root "data" field carrying the query's selection set
    override fun a(): X3.q_2 = X3.q_2(
        "data",
        QueryType.type,
        null,
        emptyList(),
        emptyList(),
        HomepageCategoriesFields.homepageCategoriesFields
    )

    override fun b(): X3.N_2<Data> = X3.N_2(HomepageCategoriesAdapter, false)

    override fun c(): String = "27fdc17016670921541ff2e117ba0d24164791caf0c19a802214055583fa61ae"

    override fun d(): String = "query HomepageCategories { homepageCategories { backgroundColor { __typename ...BackgroundColor } iconUrl id name } }  fragment BackgroundColor on Color { r g b }"

    // The query has no variables
    override fun e(writer: b4.d_2, customScalarAdapters: X3.y_2) {
    }

    /**
     * With no variables or stored fields, every instance describes the same request, so equality
     * is by exact class and hashCode is the class's hash.
     */
    override fun equals(other: Any?): Boolean = other != null && other.javaClass == HomepageCategoriesQuery::class.java

    override fun hashCode(): Int = HomepageCategoriesQuery::class.hashCode()

    override fun name(): String = "HomepageCategories"

    data class Data(
        val homepageCategories: List<HomepageCategory>
    ) : X3.V_2.a_2

    data class HomepageCategory(
        val backgroundColor: BackgroundColor,
        val iconUrl: String?,
        val id: Any, // BinaryId!
        val name: String
    )

    /**
     * Pairs the selected __typename with the BackgroundColor fragment data; the query asks for
     * both under backgroundColor.
     */
    data class BackgroundColor(
        val __typename: String,
        val backgroundColor: fragment.BackgroundColor,
    )
}
