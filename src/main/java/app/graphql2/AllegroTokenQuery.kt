/*
 * Declares a GraphQL query with no variables that asks for an access token and its expiry time, or
 * for an error message, depending on which type the server returns. The name and document give the
 * operation text, adapter() parses the response into Data, and rootField() hands over the compiled
 * selections that describe the same shape. Since there is no state, equality and hashing depend on
 * the class alone.
 */
package app.graphql2

import app.graphql.adapters2.AllegroTokenAdapter2
import app.graphql.selections.AllegroTokenSelections
import app.schema.QueryType
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import java.time.OffsetDateTime

class AllegroTokenQuery : Query<AllegroTokenQuery.Data> {
    override fun name(): String = "AllegroToken"

    override fun document(): String = """
        query AllegroToken { allegroToken { __typename ... on AllegroToken { accessToken accessTokenExpiresAt } ... on AuthError { message } } }
    """.trimIndent()

    // The query has no variables to write.
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {}

    override fun adapter(): Adapter<Data> = AllegroTokenAdapter2.obj()

    override fun id(): String = "bd69e1c8710f3da28429b7ec743553e5361cb2550d91d44826e1ae3ef24cbc4e"

    /**
     * Any two instances are equal, because only the runtime class is compared and there are no
     * variables that could differ.
     */
    override fun equals(other: Any?): Boolean {
        return other != null && this::class.java == other::class.java
    }

    /**
     * Hashing the class keeps hashCode consistent with equals, so every instance gives the same
     * hash.
     */
    override fun hashCode(): Int {
        return this::class.hashCode()
    }

    override fun rootField(): CompiledField = CompiledField.Builder(
        name = "data",
        type = QueryType.type
    )
        .selections(selections = AllegroTokenSelections.allegroTokenSelections)
        .build()

    data class Data(
        val allegroToken: AllegroToken,
    ) : Query.Data

    /**
     * __typename names the concrete type returned, and each inline fragment has its own nullable
     * field, e.g. onAuthError for an AuthError result.
     */
    data class AllegroToken(
        val __typename: String,
        val onAllegroToken: OnAllegroToken?,
        val onAuthError: OnAuthError?,
    )

    data class OnAllegroToken(
        val accessToken: String,
        val accessTokenExpiresAt: OffsetDateTime,
    )

    data class OnAuthError(
        val message: String,
    )

    // Adapters name this model AuthToken.
    typealias AuthToken = AllegroToken

    // Adapters name this model OnAuthToken.
    typealias OnAuthToken = OnAllegroToken
}
