/*
 * Describes a GraphQL query with no variables that fetches the welcome screen's id and its pages
 * of title and description. Because the class is not a data class and has no state, it overrides
 * equals and hashCode so that any two instances compare equal. Parsing goes through
 * WelcomeScreenDataAdapter into Data.
 */
package app.graphql2

import app.graphql.selections.WelcomeScreenData

import app.graphql.adapters2.WelcomeScreenDataAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import app.schema.QueryType
import app.graphql.selections.WelcomeScreenData as WelcomeScreenSelections

class WelcomeScreenQuery() : Query<WelcomeScreenQuery.Data> {
    override fun rootField(): CompiledField =
        CompiledField.Builder(
            name = "data",
            type = QueryType.type,
        ).selections(selections = WelcomeScreenSelections.welcomeScreenDataSelections)
            .build()

    override fun adapter(): Adapter<Data> = ObjectAdapter(WelcomeScreenDataAdapter, false)

    /**
     * Left empty because document() declares no variables. It must be filled in if the query gains
     * any.
     */
    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
    ) {
    }

    // The query has no variables, so all instances are equal.
    override fun equals(other: Any?): Boolean = other != null && other::class == this::class

    /**
     * Matches equals: every instance yields the same hash, the class's own.
     */
    override fun hashCode(): Int = this::class.hashCode()

    /**
     * Nullable, so a response where welcomeScreenData is null still parses. Callers must handle
     * the absent case.
     */
    data class Data(
        val welcomeScreenData: WelcomeScreenData?,
    ) : Query.Data

    /**
     * id is typed Any because the query does not give its scalar a Kotlin type.
     */
    data class WelcomeScreenData(
        val id: Any,
        val pages: List<Page>,
    )

    data class Page(
        val title: String,
        val description: String,
    )

    override fun id(): String = "0d214af8a56c2440118b7944dad37cc695b12893a6c54f9bf52de1f5e2435965"
    override fun document(): String = "query WelcomeScreen { welcomeScreenData { id pages { title description } } }"
    override fun name(): String = "WelcomeScreen"
}
