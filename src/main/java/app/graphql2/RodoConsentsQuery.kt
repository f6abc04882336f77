package app.graphql2

import app.graphql.adapters2.RodoConsentsAdapter
import app.graphql.selections.UserRodoSelections
import app.schema.QueryType

class RodoConsentsQuery : X3.V_2<RodoConsentsQuery.Data> {
    override fun name(): String = "RodoConsents"

    /**
     * The GraphQL document of this operation
     */
    override fun d(): String =
            "query RodoConsents { userRodoConsents { __typename ... on RodoBanner { showBannerRodo } ... on RodoConsents { analytical { allegro gemius googleAnalytics } } } }"

    /**
     * The root "data" field with its selections
     */
    override fun a(): X3.q_2 = X3.q_2(
            "data",
            QueryType.type,
            null,
            emptyList(),
            emptyList(),
            UserRodoSelections.root
    )

    /**
     * The adapter reading the response data
     */
    override fun b(): X3.N_2<Data> = X3.N_2(RodoConsentsAdapter, false)

    /**
     * The operation id
     */
    override fun c(): String = "a11c29c7e6bf16f99e188fe4a76ddebe4384dd10f8ed8f609f5897e2bf4897e7"

    /**
     * Writes the variables; this query has none
     */
    override fun e(writer: b4.d_2, customScalarAdapters: X3.y_2) {
    }

    /**
     * This query takes no variables, so every instance equals every other and equality is decided
     * by class alone.
     */
    override fun equals(other: Any?): Boolean = other != null && other::class == RodoConsentsQuery::class

    /**
     * Uses the class hash so that equal instances hash alike, matching equals above.
     */
    override fun hashCode(): Int = RodoConsentsQuery::class.hashCode()

    data class Data(
            val userRodoConsents: UserRodoConsents?
    ) : X3.V_2.a_2

    /**
     * Only the fragment whose type matches __typename is filled. The other stays null, and both
     * may be null for any other type.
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
