/*
 * Defines a query with no variables whose data is one optional cart entry. The Apollo runtime
 * calls rootField, adapter, document and serializeVariables to build the request and parse the
 * response.
 */
package app.graphql2

import app.graphql.adapters2.LastIncompleteCartAdapter
import app.graphql.selections.LastIncompleteCartSelections
import app.schema.QueryType
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * The user's last cart that was left without a purchase, if any. Takes no variables, so every
 * instance asks for the same data.
 */
class LastIncompleteCartQuery : Query<LastIncompleteCartQuery.LastIncompleteCartData> {
    override fun rootField(): CompiledField =
        CompiledField.Builder("data", QueryType.type).selections(LastIncompleteCartSelections.rootSelections).build()

    override fun adapter(): ObjectAdapter<LastIncompleteCartData> = ObjectAdapter(LastIncompleteCartAdapter, false)

    override fun id(): String = OPERATION_ID

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = "LastIncompleteCart"

    /**
     * Left empty because the document declares no variables.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    }

    /**
     * Any two instances are equal and share a class-based hash, which fits a query that holds no
     * state.
     */
    override fun equals(other: Any?): Boolean = other != null && this::class == other::class

    override fun hashCode(): Int = this::class.hashCode()

    /**
     * lastIncompleteCart is nullable, so a null response field parses to null rather than failing.
     */
    data class LastIncompleteCartData(val lastIncompleteCart: LastIncompleteCart?) : Query.Data

    /**
     * id is typed Any, so its concrete type depends on how LastIncompleteCartAdapter reads it.
     */
    data class LastIncompleteCart(
        val id: Any,
        val photoUrl: String,
        val url: String,
    )

    companion object {
        const val OPERATION_ID: String = "c175b1c1d01d8696f643d1af71e7139ac574f8ef5ca51b0e44ce703e160e62cc"

        const val OPERATION_DOCUMENT: String =
            "query LastIncompleteCart { lastIncompleteCart { id photoUrl url } }"
    }
}
