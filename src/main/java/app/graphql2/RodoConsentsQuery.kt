/*
 * Describes the parameterless RodoConsents query. It sends a fixed document, selects
 * userRodoConsents through UserRodoSelections and reads the reply with RodoConsentsAdapter into
 * Data. The result is either a banner flag or a set of analytical consent booleans, told apart by
 * __typename.
 */
package app.graphql2

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.adapters2.RodoConsentsAdapter
import app.graphql.selections.UserRodoSelections
import app.schema.QueryType

class RodoConsentsQuery : Query<RodoConsentsQuery.Data> {
    override fun name(): String = "RodoConsents"

    /**
     * The GraphQL document of this operation
     */
    override fun document(): String =
            "query RodoConsents { userRodoConsents { __typename ... on RodoBanner { showBannerRodo } ... on RodoConsents { analytical { allegro gemius googleAnalytics } } } }"

    /**
     * The root "data" field with its selections
     */
    override fun rootField(): CompiledField = CompiledField.Builder("data", QueryType.type).selections(UserRodoSelections.userRodoConsentsFields).build()

    /**
     * The adapter reading the response data
     */
    override fun adapter(): ObjectAdapter<Data> = ObjectAdapter(RodoConsentsAdapter, false)

    /**
     * The operation id
     */
    override fun id(): String = "a11c29c7e6bf16f99e188fe4a76ddebe4384dd10f8ed8f609f5897e2bf4897e7"

    /**
     * Writes the variables; this query has none
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    }

    /**
     * With no variables, every instance requests the same data, so any two RodoConsentsQuery
     * objects are equal and share one hash code.
     */
    override fun equals(other: Any?): Boolean = other != null && other::class == RodoConsentsQuery::class

    override fun hashCode(): Int = RodoConsentsQuery::class.hashCode()

    /**
     * userRodoConsents is nullable, so Data may arrive with no consent information at all.
     */
    data class Data(
            val userRodoConsents: UserRodoConsents?
    ) : Query.Data

    /**
     * Each nullable field matches one inline fragment of the document, so a caller checks which
     * one is set for the given __typename.
     */
    data class UserRodoConsents(
            val __typename: String,
            val onRodoBanner: OnRodoBanner?,
            val onRodoConsents: OnRodoConsents?
    )

    data class OnRodoBanner(
            val showBannerRodo: Boolean
    )

    data class OnRodoConsents(
            val analytical: Analytical
    )

    data class Analytical(
            val allegro: Boolean,
            val gemius: Boolean,
            val googleAnalytics: Boolean
    )
}
