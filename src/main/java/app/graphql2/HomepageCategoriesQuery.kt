/*
 * Describes a GraphQL query with no variables that fetches home-page categories. It pairs the
 * query text with the HomepageCategoriesFields selection tree and with HomepageCategoriesAdapter,
 * which turns the response JSON into Data and its list of HomepageCategory. Each category's
 * background colour arrives through the BackgroundColor fragment, whose r, g and b fields are held
 * in the Color model.
 */
package app.graphql2

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.adapters2.HomepageCategoriesAdapter
import app.schema.QueryType
import app.graphql.selections.HomepageCategoriesFields

class HomepageCategoriesQuery() : Query<HomepageCategoriesQuery.Data> {

    // Root "data" field carrying the query's selection set
    override fun rootField(): CompiledField = CompiledField.Builder("data", QueryType.type).selections(HomepageCategoriesFields.homepageCategoriesFields).build()

    override fun adapter(): ObjectAdapter<Data> = ObjectAdapter(HomepageCategoriesAdapter, false)

    override fun id(): String = "27fdc17016670921541ff2e117ba0d24164791caf0c19a802214055583fa61ae"

    override fun document(): String = "query HomepageCategories { homepageCategories { backgroundColor { __typename ...BackgroundColor } iconUrl id name } }  fragment BackgroundColor on Color { r g b }"

    // The query has no variables
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    }

    /**
     * As the query has no variables, any instance equals any other of exactly this class, and all
     * of them share one class-based hash code.
     */
    override fun equals(other: Any?): Boolean = other != null && other.javaClass == HomepageCategoriesQuery::class.java

    override fun hashCode(): Int = HomepageCategoriesQuery::class.hashCode()

    override fun name(): String = "HomepageCategories"

    data class Data(
        val homepageCategories: List<HomepageCategory>
    ) : Query.Data

    /**
     * id is held as Any for the BinaryId scalar and is required. iconUrl is the only field here
     * that may be null.
     */
    data class HomepageCategory(
        val backgroundColor: BackgroundColor,
        val iconUrl: String?,
        val id: Any, // BinaryId!
        val name: String
    )

    data class BackgroundColor(
        val __typename: String,
        val backgroundColor: app.graphql.adapters3.Color,
    )
}
